/*
 * Forwards string, color, color state list and drawable lookups by resource id to
 * SkinManager.INSTANCE, and returns whatever nullable value it gives back unchanged.
 */
package com.cyrarix.phoneinfo.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

object ResUtils {
    fun getString(resId: Int): String? {
        return SkinManager.INSTANCE.getString(resId)
    }

    fun getColor(resId: Int): Int? {
        return SkinManager.INSTANCE.getColor(resId)
    }

    fun getColorStateList(resId: Int): ColorStateList? {
        return SkinManager.INSTANCE.getColorStateList(resId)
    }

    fun getDrawable(resId: Int): Drawable? {
        return SkinManager.INSTANCE.getDrawable(resId)
    }
}
