/*
 * Finds the first non-loopback IPv4 address on the network interface named eth0 and returns it as
 * dotted text. It returns an empty string when there is no such address. Enumeration runs inside
 * runCatching, so any thrown exception is logged and also ends in the empty result.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 以太网 Ip 地址
 */
class EthernetIpAddressController : BaseController() {

    override fun getLabel(): String {
        return "以太网 IP 地址"
    }

    override fun getValue(): String {
        return getIpAddressFromInterface()
    }

    override fun hasPermission(): Boolean {
        return true
    }

    @Suppress("TooGenericExceptionThrown", "SwallowedException")
    private fun getIpAddressFromInterface(): String {
        runCatching {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val intf = interfaces.nextElement()
                // The name match ignores case, so ETH0 also qualifies, and only the first matching
                // interface is examined.
                if (intf.name.equals("eth0", ignoreCase = true)) {
                    val addrs = intf.inetAddresses ?: return ""
                    while (addrs.hasMoreElements()) {
                        val addr = addrs.nextElement()
                        // IPv6 addresses such as fe80::1 are skipped by the Inet4Address check.
                        if (!addr.isLoopbackAddress && addr is Inet4Address) {
                            return addr.hostAddress
                        }
                    }
                    // An eth0 that holds only IPv6 or loopback addresses ends the search here
                    // without looking at other interfaces.
                    return ""
                }
            }
        }.onFailure {
            LogUtils.e("MacAddrHelper", it.toString())
        }
        return ""
    }
}
