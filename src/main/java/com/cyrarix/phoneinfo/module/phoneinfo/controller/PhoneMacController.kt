/*
 * Shows the MAC address that MacAddrHelper returns for the application context. A null from the
 * helper becomes an empty string, and no permission is needed.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import com.cyrarix.phoneinfo.utils.MacAddrHelper

class PhoneMacController: BaseController() {

    override fun getLabel(): String  = "Mac地址"

    override fun getValue(): String = MacAddrHelper.getMacAddress(
        BaseApplication.INSTANCE) ?: ""

    override fun hasPermission(): Boolean = true

}
