/*
 * Lets layouts set a click listener through a bindClick attribute; with no listener bound, clicks
 * do nothing.
 */
@file:JvmName("ExtKt")

package com.cyrarix.other.ext

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["bindClick"], requireAll = false)
fun bindClick(view: View, bindClick: View.OnClickListener? = null) {
    view.setOnClickListener {
        bindClick?.onClick(it)
    }
}
