/*
 * Shows the absolute path of the application's private files directory from Context.filesDir, and
 * hasPermission returns true because no permission is checked.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PhoneFileDirController : BaseController() {

    override fun getLabel(): String {
        return "fileDir 路径"
    }

    override fun getValue(): String {
        return BaseApplication.INSTANCE.filesDir.absolutePath
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
