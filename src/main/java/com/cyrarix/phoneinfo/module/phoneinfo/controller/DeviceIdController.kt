package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class DeviceIdController : BaseController() {

    override fun getLabel(): String {
        return "设备Id"
    }

    /**
     * Reading deviceId needs READ_PHONE_STATE. A null deviceId, or one the system refuses (from
     * Android 10 on for an ordinary app), becomes an empty string, so this never returns null.
     */
    override fun getValue(): String {
        val telephonyManager = BaseApplication.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            telephonyManager.deviceId ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    /**
     * True only when the permission returned by permission() has been granted to the application
     * context.
     */
    override fun hasPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(BaseApplication.INSTANCE, permission()) == PackageManager.PERMISSION_GRANTED
    }

    override fun permission(): String {
        return Manifest.permission.READ_PHONE_STATE
    }
}
