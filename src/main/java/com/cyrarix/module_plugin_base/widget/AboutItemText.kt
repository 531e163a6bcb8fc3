/*
 * Builds its two text views in code, so the row needs no layout file; setText fills both and
 * returns the row for chaining.
 */
package com.cyrarix.module_plugin_base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One row of the about page: a title on the left and an optional value on the right. The row
 * shows the pressed state of a list item.
 */
class AboutItemText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView = TextView(context)
    val valueView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp in pixels, truncated: at a density of 2.75 that is 44 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Clickable, so touches put the row in its pressed state and the theme background shows
        // it.
        isClickable = true
        // Reads the theme's selectableItemBackground drawable, then recycles the TypedArray.
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        background = a.getDrawable(0)
        a.recycle()
        titleView.setTextColor(Color.parseColor("#FF212121"))
        titleView.textSize = 16f
        valueView.setTextColor(Color.parseColor("#FF757575"))
        valueView.textSize = 14f
        valueView.gravity = Gravity.END
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives the value the rest of the row, so END gravity puts its text
        // at the right edge.
        addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setText(title: String, value: String? = null): AboutItemText {
        titleView.text = title
        // A null value clears text left by an earlier call.
        valueView.text = value ?: ""
        return this
    }
}
