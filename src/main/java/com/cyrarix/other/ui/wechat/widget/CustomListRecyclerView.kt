/*
 * Mirrors the grid version for a linear list. The parent may take over a drag only when
 * disableRecyclerViewTouch is set, or when the first item is fully visible and the finger moves
 * down, meaning the list is at its top. Otherwise the list keeps the gesture, and each down, up or
 * cancel reclaims it.
 */
package com.cyrarix.other.ui.wechat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomListRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var startX = 0
    private var startY = 0
    var disableRecyclerViewTouch = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val disX = moveX - startX
                // disY is positive when the finger has moved down since touch down; startX and
                // disX play no part in the decision.
                val disY = moveY - startY
                val lm = layoutManager as LinearLayoutManager?
                val firstCompleteVisiblePos = lm?.findFirstCompletelyVisibleItemPosition()
                // If the layout manager is null, the position is null and never equals 0, so the
                // list keeps the drag.
                if (disableRecyclerViewTouch) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (firstCompleteVisiblePos == 0 && disY > 0) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
