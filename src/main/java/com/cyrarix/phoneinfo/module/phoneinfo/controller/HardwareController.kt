package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class HardwareController : BaseController() {

    override fun hasPermission(): Boolean {
        return true
    }

    override fun getLabel(): String {
        return "硬件"
    }

    /**
     * Build.HARDWARE is a fixed build constant, so hasPermission always returns true.
     */
    override fun getValue(): String {
        return Build.HARDWARE
    }
}
