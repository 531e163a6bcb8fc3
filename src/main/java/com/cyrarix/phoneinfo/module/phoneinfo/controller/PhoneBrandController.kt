package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneBrandController : BaseController() {

    override fun getLabel(): String {
        return "设备品牌"
    }

    /**
     * Build.BRAND is a fixed build constant, so hasPermission always returns true.
     */
    override fun getValue(): String {
        return Build.BRAND
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
