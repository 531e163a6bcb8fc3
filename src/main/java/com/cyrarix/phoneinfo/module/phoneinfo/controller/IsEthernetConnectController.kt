/*
 * Reports as the string "true" or "false" whether an Ethernet-type network is connected. It walks
 * every network ConnectivityManager lists and records each one's connected flag by type. An empty
 * network list gives "false" directly.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.content.Context
import android.net.ConnectivityManager
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

/**
 * 以太网是否连接
 */
class IsEthernetConnectController : BaseController() {

    override fun getLabel(): String {
        return "以太网 连接状态"
    }

    override fun getValue(): String {
        val connectivityManager = BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        if (networks.isEmpty()) {
            return "false"
        }
        // Networks whose NetworkInfo is null are left out, and a later network of the same type
        // overwrites an earlier one.
        val networkStateMap = mutableMapOf<Int, Boolean>()
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo != null) {
                networkStateMap[networkInfo.type] = networkInfo.isConnected
            }
        }
        // If no Ethernet entry was recorded, the elvis operator turns the missing value into
        // false.
        return (networkStateMap[ConnectivityManager.TYPE_ETHERNET] ?: false).toString()
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
