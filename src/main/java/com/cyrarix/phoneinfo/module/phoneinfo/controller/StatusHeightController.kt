/*
 * Reports the status bar height in pixels by looking up the framework's status_bar_height
 * dimension by name.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class StatusHeightController : BaseController() {

    override fun getLabel(): String = "状态栏高度"

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        // getIdentifier returns 0 when the resource does not exist, so the height stays 0 and the
        // result is "0 px". Otherwise the value is in pixels for the current density, such as "63
        // px".
        if (resourceId > 0) height = context.resources.getDimensionPixelSize(resourceId)
        return "$height px"
    }

    override fun hasPermission(): Boolean = true
}
