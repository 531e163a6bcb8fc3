/*
 * Returns a device identifier only when READ_PHONE_STATE is granted: from Android 10 (Q) the
 * ANDROID_ID settings value, and before that the IMEIs of slots 0 and 1 joined by a line break.
 * hasPermission and getValue run the same ActivityCompat check against the application instance.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.core.app.ActivityCompat

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneIMEIController : BaseController() {
    override fun getLabel(): String = "设备IMEI"

    override fun hasPermission(): Boolean = ActivityCompat.checkSelfPermission(
        BaseApplication.INSTANCE, permission()
    ) ==
            PackageManager.PERMISSION_GRANTED


    override fun permission(): String = Manifest.permission.READ_PHONE_STATE

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without the grant the result is an empty string and no identifier API is called.
        if (ActivityCompat.checkSelfPermission(
                context,
                permission()
            ) != PackageManager.PERMISSION_GRANTED
        ) return ""
        val sb = StringBuilder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sb.append(
                Settings.System.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        } else {
            try {
                // Both slots are read before anything is appended, so an exception from either
                // read leaves the result empty.
                val imei0 = tm.getImei(0)
                val imei1 = tm.getImei(1)
                if (imei0.isNullOrEmpty().not()) sb.append(imei0)
                // Slot 1 always gets a leading \r\n: "111" and "222" give "111\r\n222", while null
                // and "222" give "\r\n222".
                if (imei1.isNullOrEmpty().not()) {
                    sb.append("\r\n")
                    sb.append(imei1)
                }
            } catch (e: Throwable) {
                // IMEI not readable: keep whatever was collected
            }
        }
        return sb.toString()
    }
}
