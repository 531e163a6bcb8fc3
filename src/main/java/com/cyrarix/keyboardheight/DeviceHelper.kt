package com.cyrarix.keyboardheight

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.cyrarix.module_plugin_base.BaseApplication

/**
 * Screen sizes in pixels as "width x height": the size apps may use (without the system bars)
 * and the real size of the display.
 */
object DeviceHelper {

    private val windowManager get() = BaseApplication.INSTANCE.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @Suppress("DEPRECATION")
    fun getScreenSize(): String {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    @Suppress("DEPRECATION")
    fun getRealScreenSize(): String {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }
}
