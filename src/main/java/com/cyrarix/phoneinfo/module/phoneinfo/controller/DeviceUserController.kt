/*
 * Reports the Build.USER value under a fixed label, and hasPermission returns true because no
 * permission is checked.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DeviceUserController : BaseController() {

    override fun getLabel(): String {
        return "用户"
    }

    override fun getValue(): String {
        return Build.USER
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
