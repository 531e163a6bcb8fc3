/*
 * Reports the default display's resolution in pixels as "width x height", such as "1080 x 2340".
 * It needs no permission.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class ScreenSizeController : BaseController() {
    override fun getLabel(): String = "屏幕分辨率"

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // getRealMetrics fills in the full display size, including areas taken by system bars, not
        // just the app's usable area.
        wm.defaultDisplay.getRealMetrics(dm)
        return "${dm.widthPixels} x ${dm.heightPixels}"
    }

    override fun hasPermission(): Boolean = true
}
