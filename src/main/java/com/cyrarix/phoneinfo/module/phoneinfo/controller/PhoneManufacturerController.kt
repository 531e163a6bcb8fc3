/*
 * Reports the Build.MANUFACTURER constant under its label. A static build value needs no
 * permission.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneManufacturerController : BaseController() {
    override fun getLabel(): String = "设备厂商"

    override fun getValue(): String = Build.MANUFACTURER

    override fun hasPermission(): Boolean = true
}
