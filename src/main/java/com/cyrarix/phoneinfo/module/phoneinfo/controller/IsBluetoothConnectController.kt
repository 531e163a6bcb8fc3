/*
 * Reports as the string "true" or "false" whether a Bluetooth-type network is connected. It asks
 * ConnectivityManager for every current network and reads each one's NetworkInfo. With no networks
 * at all it returns "false" at once.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.content.Context
import android.net.ConnectivityManager
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

/**
 * 是否已连接蓝牙
 */
class IsBluetoothConnectController : BaseController() {

    override fun getLabel(): String {
        return "蓝牙 连接状态"
    }

    override fun getValue(): String {
        val connectivityManager = BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        if (networks.isEmpty()) {
            return "false"
        }
        // This map is keyed by legacy network type, so when several networks share a type, the
        // last one visited decides that entry.
        val networkStateMap = mutableMapOf<Int, Boolean>()
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo != null) {
                networkStateMap[networkInfo.type] = networkInfo.isConnected
            }
        }
        // A type absent from the map, for example when no Bluetooth network exists, counts as not
        // connected.
        return (networkStateMap[ConnectivityManager.TYPE_BLUETOOTH] ?: false).toString()
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
