/*
 * Reserves the divider's intrinsic size after each item in getItemOffsets and draws the divider
 * into that space in onDraw, along the list's orientation. With no divider drawable, the offsets
 * are zero and onDraw returns at once.
 */
package com.cyrarix.module_plugin_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between rows like DividerItemDecoration, with the line indented by marginStart. The
 * last row gets no divider.
 */
class CustomDividerItemDecoration(context: Context?, private var orientation: Int) : RecyclerView.ItemDecoration() {

    private var mDivider: Drawable? = null
    private var marginStart = 0
    private val mBounds = Rect()

    init {
        // A null context leaves mDivider null, so nothing is drawn until setDrawable is called.
        val a = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        mDivider = a?.getDrawable(0)
        a?.recycle()
    }

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    fun setMarginStart(marginStart: Int): CustomDividerItemDecoration {
        this.marginStart = marginStart
        return this
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        if (parent.layoutManager == null) return
        // save and restore leave the canvas state as it was for other drawing.
        c.save()
        // The last child draws nothing, so the list ends without a line.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            if (orientation == RecyclerView.VERTICAL) {
                // Adding translationY makes the line follow rows that are animating.
                val bottom = mBounds.bottom + Math.round(child.translationY)
                // Indented by marginStart, the line fills the last intrinsicHeight pixels of the
                // item's bounds: with bottom 300 and a 2 px divider it spans 298 to 300.
                divider.setBounds(parent.paddingLeft + marginStart, bottom - divider.intrinsicHeight,
                    parent.width - parent.paddingRight, bottom)
            } else {
                // In horizontal lists, marginStart indents from the top instead.
                val right = mBounds.right + Math.round(child.translationX)
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop + marginStart,
                    right, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
        c.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }
}
