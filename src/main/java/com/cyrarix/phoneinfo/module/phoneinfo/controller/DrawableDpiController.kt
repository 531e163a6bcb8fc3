/*
 * Maps the screen's densityDpi, taken from the application's display metrics, to the name of the
 * drawable resource folder for that density, with no permission check.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.util.DisplayMetrics
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

/**
 * 设备对应的 drawable 文件夹
 */
class DrawableDpiController : BaseController() {

    override fun getLabel(): String {
        return "对应Drawable"
    }

    override fun getValue(): String {
        val density = BaseApplication.INSTANCE.resources.displayMetrics.densityDpi
        return when(density) {
            DisplayMetrics.DENSITY_LOW -> "drawable-ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "drawable-mdpi"
            DisplayMetrics.DENSITY_HIGH -> "drawable-hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "drawable-xhdpi"
            // Only exact constants are matched here, and DENSITY_420 shares the xxhdpi name. Any
            // other value, such as 400 or 560, takes the else branch and yields drawable-xxxhdpi.
            DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_XXHIGH -> "drawable-xxhdpi"
            else -> "drawable-xxxhdpi"
        }
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
