/*
 * Logs the app bar's state on each offset change. Offset zero counts as expanded, and an offset
 * magnitude reaching the total scroll range counts as collapsed. Between these, only the second
 * half of the scroll logs an alpha progress value.
 */
package com.cyrarix.other.listener

import com.google.android.material.appbar.AppBarLayout
import com.cyrarix.module_plugin_base.utils.LogUtils
import kotlin.math.abs

class OffsetListener : AppBarLayout.OnOffsetChangedListener {

    companion object {
        const val TAG = "OffsetListener="
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (appBarLayout == null) {
            return
        }
        val expanded = verticalOffset == 0
        val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        when {
            expanded -> {
                LogUtils.d(TAG, "展开状态")
            }
            collapsed -> {
                LogUtils.d(TAG, "折叠状态")
            }
            // Example: totalScrollRange 200 and offset -150 give alpha 150 * 255 / 200 = 191, and
            // magnitudes below 100 fall to the else branch. A zero scroll range never reaches the
            // division because the collapsed check matches first.
            abs(verticalOffset) >= appBarLayout.totalScrollRange / 2 -> {
                // 按折叠进度换算成 0~255 的透明度
                val alpha = abs(verticalOffset) * 255 / appBarLayout.totalScrollRange
                LogUtils.d(TAG, "折叠中状态 ($verticalOffset, ${appBarLayout.totalScrollRange},$alpha)")
            }
            else -> {
                LogUtils.d(TAG, "展开状态2")
            }
        }
    }
}
