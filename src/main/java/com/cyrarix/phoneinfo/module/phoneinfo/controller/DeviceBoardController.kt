/*
 * Reports the device's board name as given by Build.BOARD, with no permission needed.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DeviceBoardController : BaseController() {
    override fun getLabel(): String {
        return "设备主板"
    }

    override fun getValue(): String {
        return Build.BOARD
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
