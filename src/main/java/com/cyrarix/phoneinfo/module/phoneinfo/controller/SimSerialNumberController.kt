/*
 * Returns the SIM card serial number from TelephonyManager. hasPermission tests READ_PHONE_STATE,
 * but getValue reads the value without a check of its own.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

import androidx.core.app.ActivityCompat

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class SimSerialNumberController : BaseController() {

    override fun getLabel(): String = "Sim 序列号"

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        // A null simSerialNumber, for example when no SIM is present, becomes an empty string on
        // the next line.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // 获取当前手机卡的序列号 | sim卡的序列号
        return manager.simSerialNumber ?: ""
    }
    override fun hasPermission(): Boolean = ActivityCompat.checkSelfPermission(
        BaseApplication.INSTANCE, permission()) ==
            PackageManager.PERMISSION_GRANTED

    override fun permission(): String = Manifest.permission.READ_PHONE_STATE
}
