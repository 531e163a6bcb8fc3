/*
 * Reads total system memory from ActivityManager.MemoryInfo.totalMem. It formats that byte count
 * into readable size text with Formatter.formatFileSize on the application context.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class MemoryTotalSizeController : BaseController() {

    override fun getLabel(): String {
        return "系统内存"
    }

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        val service = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (service is ActivityManager) {
            val info = ActivityManager.MemoryInfo()
            // The MemoryInfo object is filled in place by this call, so totalMem holds data only
            // after it returns.
            service.getMemoryInfo(info)
            return Formatter.formatFileSize(context, info.totalMem)
        }
        // This empty result is used only when the activity service does not resolve to an
        // ActivityManager.
        return ""
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
