/*
 * Reports the Build.DEVICE value under a fixed label, and hasPermission returns true because no
 * permission is checked.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DeviceNameController : BaseController() {

    override fun getLabel(): String {
        return "设备名称"
    }

    override fun getValue(): String {
        return Build.DEVICE
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
