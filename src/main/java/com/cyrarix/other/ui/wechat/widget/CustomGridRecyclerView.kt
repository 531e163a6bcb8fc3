/*
 * Lets a grid nested in a scrollable parent hand vertical drags to that parent only once the grid
 * cannot use them. On touch down it claims the gesture. On each move it releases the gesture if
 * disableRecyclerViewTouch is set, or if the last item is fully visible and the finger moves
 * upward. On up or cancel it claims the gesture again. The event is always passed on to
 * RecyclerView afterwards.
 */
package com.cyrarix.other.ui.wechat.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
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
                val disY = moveY - startY
                // The cast expects a GridLayoutManager or none. With none, the position is null
                // and never matches, so the parent stays blocked.
                val lm = layoutManager as GridLayoutManager?
                val lastCompleteVisiblePos = lm?.findLastCompletelyVisibleItemPosition()
                Log.d(
                    "CustomGridRecyclerView=",
                    "lastCompleteVisiblePos:$lastCompleteVisiblePos, disY:$disY, lm?.itemCount:${(lm?.itemCount
                        ?: 0) - 1}"
                )
                // With 50 items, position 49 fully visible and a negative disY, the parent may
                // intercept.
                if (disableRecyclerViewTouch) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (lastCompleteVisiblePos == (lm?.itemCount ?: 0) - 1 && disY < 0) {
                    Log.d("CustomGridRecyclerView=", "requestDisallowInterceptTouchEvent(false)")
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    Log.d("CustomGridRecyclerView=", "requestDisallowInterceptTouchEvent(true)")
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
