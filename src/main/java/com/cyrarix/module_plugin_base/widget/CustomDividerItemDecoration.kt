package com.cyrarix.module_plugin_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A 1px divider between rows (not after the last one) that can start after a margin, so it
 * lines up with the rows' text.
 */
class CustomDividerItemDecoration(context: Context?, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable = ColorDrawable(0xFFE0E0E0.toInt())
    private var marginStart = 0
    private val size = 1

    fun setMarginStart(marginStart: Int): CustomDividerItemDecoration {
        this.marginStart = marginStart
        return this
    }

    fun setDrawable(drawable: Drawable): CustomDividerItemDecoration {
        divider = drawable
        return this
    }

    private fun dividerSize(): Int {
        val intrinsic = if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight else divider.intrinsicWidth
        return if (intrinsic > 0) intrinsic else size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position == RecyclerView.NO_POSITION || position == last) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize())
        } else {
            outRect.set(0, 0, dividerSize(), 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == last) continue
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom + child.translationY.toInt()
                divider.setBounds(parent.paddingLeft + marginStart, top, parent.width - parent.paddingRight, top + dividerSize())
            } else {
                val left = child.right + child.translationX.toInt()
                divider.setBounds(left, child.top + marginStart, left + dividerSize(), child.bottom)
            }
            divider.draw(c)
        }
    }
}
