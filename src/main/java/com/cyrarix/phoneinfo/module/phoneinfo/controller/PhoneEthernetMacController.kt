/*
 * Builds the hardware MAC address of the interface named eth0 as colon-separated uppercase hex. It
 * returns an empty string when that interface is absent, has no hardware address, or enumeration
 * throws. Failures are caught by runCatching and logged.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.text.TextUtils
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import java.net.NetworkInterface

/**
 * 以太网地址
 */
class PhoneEthernetMacController : BaseController() {

    override fun getLabel(): String {
        return "Mac以太网地址"
    }

    override fun getValue(): String {
        return getMacFromHardware()
    }

    @Suppress("TooGenericExceptionThrown", "SwallowedException")
    private fun getMacFromHardware(): String {
        runCatching {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val intf = interfaces.nextElement()
                // Matching ignores case, and only the first interface named eth0 is used.
                if (intf.name.equals("eth0", ignoreCase = true)) {
                    val mac = intf.hardwareAddress ?: return ""
                    val buf = StringBuilder()
                    for (aMac in mac) {
                        // Each byte becomes two hex digits and a colon. A negative byte such as -1
                        // formats as FF, so six bytes give text like 0A:1B:2C:3D:4E:FF: before
                        // trimming.
                        buf.append(String.format("%02X:", aMac))
                    }
                    // This drops the trailing colon. A zero-length address skips the deletion and
                    // returns an empty string.
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length - 1)
                    }
                    return buf.toString()
                }
            }
        }.onFailure {
            LogUtils.e("MacAddrHelper", it.toString())
        }
        return ""
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
