package com.cyrarix.viewactivity.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager that measures every row, so a wrap_content RecyclerView (as in
 * the float window) takes the height of all its rows and does not scroll.
 */
class FullyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = false
}
