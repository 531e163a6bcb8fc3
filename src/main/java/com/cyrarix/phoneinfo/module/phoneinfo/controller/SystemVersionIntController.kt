/*
 * Reports the numeric API level Build.VERSION.SDK_INT as text, such as "33". It needs no
 * permission.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class SystemVersionIntController: BaseController() {
    override fun getLabel(): String = "系统版本 SDK_INT"

    override fun getValue(): String =  "" + Build.VERSION.SDK_INT

    override fun hasPermission(): Boolean = true
}
