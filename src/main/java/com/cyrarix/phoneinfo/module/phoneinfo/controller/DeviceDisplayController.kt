/*
 * Reports the Build.DISPLAY build string under a fixed label, and hasPermission returns true
 * because no permission is checked.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DeviceDisplayController : BaseController() {

    override fun getLabel(): String {
        return "显示器"
    }

    override fun getValue(): String {
        return Build.DISPLAY
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
