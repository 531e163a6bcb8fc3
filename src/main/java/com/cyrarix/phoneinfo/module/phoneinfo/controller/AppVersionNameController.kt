/*
 * Reports this app's version name from its own package info.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class AppVersionNameController : BaseController() {
    override fun getLabel(): String {
        return "App Version Name"
    }

    override fun getValue(): String {
        val app = BaseApplication.INSTANCE
        // Any throwable from the lookup is turned into an empty string.
        return try {
            val pkgInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            pkgInfo.versionName
        } catch (e: Throwable) {
            ""
        }
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
