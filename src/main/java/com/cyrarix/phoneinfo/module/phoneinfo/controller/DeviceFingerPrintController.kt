/*
 * Reports the Build.FINGERPRINT build fingerprint under a fixed label, and hasPermission returns
 * true because no runtime permission is checked.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DeviceFingerPrintController : BaseController() {

    override fun getLabel(): String {
        return "指纹"
    }

    override fun getValue(): String {
        return Build.FINGERPRINT
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
