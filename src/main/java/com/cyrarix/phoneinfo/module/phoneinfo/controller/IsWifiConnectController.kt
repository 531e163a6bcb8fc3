/*
 * Reports as the string "true" or "false" whether a Wi-Fi network is connected. It reads
 * NetworkInfo for every network ConnectivityManager lists and stores each connected flag by
 * network type. An empty list gives "false" right away.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.content.Context
import android.net.ConnectivityManager
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

/**
 * 是否已经连接wifi
 */
class IsWifiConnectController : BaseController() {

    override fun getLabel(): String {
        return "Wifi 连接状态"
    }

    override fun getValue(): String {
        val connectivityManager = BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        if (networks.isEmpty()) {
            return "false"
        }
        // Entries are overwritten per type, so with two Wi-Fi networks the later one's state is
        // the one reported.
        val networkStateMap = mutableMapOf<Int, Boolean>()
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo != null) {
                networkStateMap[networkInfo.type] = networkInfo.isConnected
            }
        }
        // A missing Wi-Fi entry becomes false through the elvis fallback.
        return (networkStateMap[ConnectivityManager.TYPE_WIFI] ?: false).toString()
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
