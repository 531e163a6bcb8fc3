/*
 * Shows the absolute path of the application's data directory.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneDataDirController : BaseController() {

    override fun getLabel(): String {
        return "dataDir 路径"
    }

    override fun getValue(): String {
        // Context.dataDir exists only from API 24 (Android N), so older devices get an empty
        // string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BaseApplication.INSTANCE.dataDir.absolutePath
        } else ""
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
