/*
 * Reports the phone count that TelephonyManager exposes, as a decimal string, when
 * READ_PHONE_STATE is granted. hasPermission and getValue run the same check, and getValue returns
 * an empty string when it fails.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.app.ActivityCompat

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneSlotNumController : BaseController() {
    override fun getLabel(): String = "设备卡槽数"

    override fun hasPermission(): Boolean = ActivityCompat.checkSelfPermission(
        BaseApplication.INSTANCE, permission()) ==
            PackageManager.PERMISSION_GRANTED

    override fun permission(): String = Manifest.permission.READ_PHONE_STATE

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (ActivityCompat.checkSelfPermission(
                context,
                permission()
            ) != PackageManager.PERMISSION_GRANTED
        ) return ""

        // phoneCount needs API 23 (M), so older releases get an empty string. The value does not
        // depend on inserted cards: a dual-SIM device with one card gives "2" here and "1" from
        // the SIM count controller.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            tm.phoneCount.toString()
        }else{
            ""
        }
    }
}
