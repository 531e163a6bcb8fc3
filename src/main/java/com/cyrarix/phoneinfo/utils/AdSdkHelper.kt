/*
 * Returns the saved ad SDK name while a background request refreshes it, so a newly fetched value
 * only shows up on a later call.
 */
package com.cyrarix.phoneinfo.utils

import com.cyrarix.module_plugin_base.utils.SPRepository
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdSdkHelper private constructor() {

    companion object {
        val INSTANCE = AdSdkHelper()
    }

    /**
     * Refreshes the stored ad SDK in the background and returns the currently stored one
     */
    fun getCurrentAdSdk(): String {
        requestRemoteAdSdk()
        return SPRepository.INSTANCE.currentAdSdk
    }

    private fun requestRemoteAdSdk() {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching swallows network and parsing errors, and a nonzero code keeps the old
            // value; a successful response without a result stores tengxun.
            runCatching {
                val service = RetrofitManager.create(MaNongBaoService::class.java)
                val bean = service.getAdSdk()
                if (bean.code == 0) {
                    SPRepository.INSTANCE.currentAdSdk = bean.result?.adsdk ?: "tengxun";
                }
            }
        }
    }

}
