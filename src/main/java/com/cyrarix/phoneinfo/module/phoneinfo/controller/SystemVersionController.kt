/*
 * Reports the user-visible Android release string, such as "13", from Build.VERSION.RELEASE. It
 * needs no permission.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class SystemVersionController: BaseController() {
    override fun getLabel(): String = "系统版本"

    override fun getValue(): String = Build.VERSION.RELEASE

    override fun hasPermission(): Boolean = true
}
