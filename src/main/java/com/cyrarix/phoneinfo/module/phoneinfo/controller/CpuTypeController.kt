/*
 * Reports the primary CPU ABI by running getprop ro.product.cpu.abi through CommandHelper.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.utils.CommandHelper
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class CpuTypeController : BaseController() {
    override fun getLabel(): String {
        return "Cpu 类型"
    }

    override fun getValue(): String {
        try {
            val helper = CommandHelper()
            helper.execute("getprop ro.product.cpu.abi", 1000)
            // Newlines are removed and the rest trimmed; a null result or any exception gives an
            // empty string.
            return helper.getResult()?.replace("\n","")?.trim() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
