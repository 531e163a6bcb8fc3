/*
 * Reports this app's own version code, read from the package manager using the app's own package
 * name.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.Build
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class AppVersionCodeController : BaseController() {
    override fun getLabel(): String {
        return "App Version Code"
    }

    override fun getValue(): String {
        val app = BaseApplication.INSTANCE
        // Any throwable, such as the package not being found, becomes an empty string.
        return try {
            val pkgInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            // From API 28 the long version code is used, which also carries the major part; older
            // releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pkgInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                pkgInfo.versionCode.toString()
            }
        } catch (e: Throwable) {
            ""
        }
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
