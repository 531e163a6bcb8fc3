/*
 * Reports the Build.PRODUCT value under a fixed label, and hasPermission returns true because no
 * permission is checked.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DeviceProductController : BaseController() {

    override fun getLabel(): String {
        return "产品"
    }

    override fun getValue(): String {
        return Build.PRODUCT
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
