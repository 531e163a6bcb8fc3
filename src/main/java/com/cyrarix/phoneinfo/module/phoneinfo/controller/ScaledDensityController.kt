/*
 * Reports the display's scaledDensity as a float string, such as "2.75". This is the sp scaling
 * factor, which includes the user's font scale, and it needs no permission.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class ScaledDensityController: BaseController() {
    override fun getLabel(): String = "scaledDensity"

    override fun getValue(): String {
        return BaseApplication.INSTANCE.resources.displayMetrics.scaledDensity.toString()
    }

    override fun hasPermission(): Boolean = true
}
