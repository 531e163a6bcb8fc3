package com.cyrarix.module_plugin_base.utils

import android.content.res.Resources

object DensityUtils {

    fun dip2px(dpValue: Float): Int {
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(): Int? = Resources.getSystem().displayMetrics?.widthPixels

    fun getScreenHeight(): Int? = Resources.getSystem().displayMetrics?.heightPixels

    /**
     * The same width, for callers that read it as a property.
     */
    val screenWidth: Int?
        @JvmName("screenWidth") get() = getScreenWidth()
}
