/*
 * Reports the display's logical density scale from the application's display metrics, e.g. 3.0 on
 * a 480 dpi screen.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DensityController : BaseController() {

    override fun getLabel(): String {
        return "density"
    }

    override fun getValue(): String {
        return BaseApplication.INSTANCE.resources.displayMetrics.density.toString()
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
