/*
 * Inflates a layout into this frame and keeps its image and text views; a click anywhere on the
 * frame runs the caller's refresh callback.
 */
package com.cyrarix.module_plugin_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyrarix.module_plugin_base.R

/**
 * Shown when a list has nothing to show; a tap anywhere on it asks for a refresh.
 */
class EmptyView : FrameLayout {

    var imgRefresh: ImageView? = null
    var txtRefresh: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    /**
     * Runs after the super call of either constructor, so both constructors inflate the layout and
     * fill the two fields.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_empty_view, this, true)
        imgRefresh = findViewById(R.id.imgRefresh)
        txtRefresh = findViewById(R.id.txtRefresh)
    }

    fun setOnRefreshClickListener(listener: () -> Unit) {
        setOnClickListener { listener.invoke() }
    }
}
