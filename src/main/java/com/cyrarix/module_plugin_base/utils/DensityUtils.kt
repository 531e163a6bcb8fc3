package com.cyrarix.module_plugin_base.utils

import android.content.res.Resources

/**
 * dp to px and the screen size in pixels, from the metrics of ResUtils.context (the system's when
 * it is not set).
 */
object DensityUtils {

    private val displayMetrics get() = (ResUtils.context?.resources ?: Resources.getSystem()).displayMetrics

    fun dip2px(dpValue: Float): Int {
        return (dpValue * displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(): Int? {
        return displayMetrics?.widthPixels
    }

    fun getScreenHeight(): Int? {
        return displayMetrics?.heightPixels
    }
}
