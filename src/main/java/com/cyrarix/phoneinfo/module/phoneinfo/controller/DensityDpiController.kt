/*
 * Reports the screen density in dots per inch from the application's display metrics, for example
 * 480; density is this value divided by 160.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DensityDpiController : BaseController() {

    override fun getLabel(): String {
        return "densityDpi"
    }

    override fun getValue(): String {
        return BaseApplication.INSTANCE.resources.displayMetrics.densityDpi.toString()
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
