/*
 * Reads the system memory currently available from ActivityManager.MemoryInfo.availMem. It formats
 * that byte count into readable size text with Formatter.formatFileSize, using the application
 * context.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class MemorySizeController : BaseController() {

    override fun getLabel(): String {
        return "系统可用内存"
    }

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        val service = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (service is ActivityManager) {
            val info = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the passed MemoryInfo object in place, so info must be created
            // first and read only after this call.
            service.getMemoryInfo(info)
            return Formatter.formatFileSize(context, info.availMem)
        }
        // This is reached only when the activity service is not an ActivityManager, and the value
        // shown is then empty.
        return ""
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
