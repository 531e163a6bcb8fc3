package com.cyrarix.phoneinfo.utils

import android.content.Context
import android.net.ConnectivityManager
import com.cyrarix.module_plugin_base.BaseApplication

object NetworkHelper {

    /**
     * True when the device has an active network that is connected; says nothing of whether a
     * given server answers.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val manager = BaseApplication.INSTANCE
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
