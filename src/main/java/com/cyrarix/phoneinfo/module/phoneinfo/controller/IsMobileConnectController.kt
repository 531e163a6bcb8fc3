/*
 * Reports as the string "true" or "false" whether a cellular (TYPE_MOBILE) network is connected.
 * It collects the connected flag of each network ConnectivityManager returns, keyed by type. An
 * empty network list gives "false" directly.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.content.Context
import android.net.ConnectivityManager
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

/**
 * 是否是使用蜂窝移动数据
 */
class IsMobileConnectController : BaseController() {

    override fun getLabel(): String {
        return "移动数据 连接状态"
    }

    override fun getValue(): String {
        val connectivityManager = BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        if (networks.isEmpty()) {
            return "false"
        }
        // Each type keeps only the flag of the last network seen with that type, and null
        // NetworkInfo entries are skipped.
        val networkStateMap = mutableMapOf<Int, Boolean>()
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo != null) {
                networkStateMap[networkInfo.type] = networkInfo.isConnected
            }
        }
        // With no mobile entry in the map, the result falls back to false.
        return (networkStateMap[ConnectivityManager.TYPE_MOBILE] ?: false).toString()
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
