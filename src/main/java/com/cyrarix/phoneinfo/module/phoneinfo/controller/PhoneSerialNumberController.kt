/*
 * Reports the hardware serial number, and hasPermission tests READ_PHONE_STATE. getValue has no
 * permission check of its own.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneSerialNumberController : BaseController() {
    override fun getLabel(): String = "设备序列号"

    override fun hasPermission(): Boolean = ActivityCompat.checkSelfPermission(
        BaseApplication.INSTANCE, permission()) ==
            PackageManager.PERMISSION_GRANTED

    override fun permission(): String = Manifest.permission.READ_PHONE_STATE

    override fun getValue(): String {
        // From API 26 (O) the serial comes from the Build.getSerial() call, and on older releases
        // from the static Build.SERIAL field.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else
            Build.SERIAL
    }
}
