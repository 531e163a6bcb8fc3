/*
 * Reports how many SIM subscriptions are active, as a decimal string, when READ_PHONE_STATE is
 * granted. hasPermission and getValue run the same check, and getValue returns an empty string
 * when the grant is missing.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager

import androidx.core.app.ActivityCompat

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneSimNumController : BaseController() {
    override fun getLabel(): String = "设备Sim卡数"

    override fun hasPermission(): Boolean = ActivityCompat.checkSelfPermission(
        BaseApplication.INSTANCE, permission()) ==
            PackageManager.PERMISSION_GRANTED

    override fun permission(): String = Manifest.permission.READ_PHONE_STATE

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        if (ActivityCompat.checkSelfPermission(
                context,
                permission()
            ) != PackageManager.PERMISSION_GRANTED
        ) return ""
        // SubscriptionManager.from and activeSubscriptionInfoCount need API 22 (LOLLIPOP_MR1).
        // Older releases get an empty string, the same result as a missing permission. Two active
        // cards give "2" and no card gives "0".
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            val sm = SubscriptionManager.from(context)
            sm.activeSubscriptionInfoCount.toString()
        }else{
            ""
        }
    }
}
