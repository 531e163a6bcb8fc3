/*
 * Singleton whose properties persist in the "Setting" preferences file through SPUtil; each
 * default fixes the stored type, e.g. 0L stores a Long.
 */
package com.cyrarix.module_plugin_base.utils

class SPRepository private constructor() {

    companion object {
        val INSTANCE = SPRepository()
    }

    var lastUpdateCheckTime by SPUtil("lastUpdateCheckTime", 0L)

    /**
     * 当前使用的广告sdk
     */
    var currentAdSdk by SPUtil("current_ad_sdk", "tengxun")

    var alertStatus by SPUtil("alert_status", false)
    //皮肤路径
    var skin_path by SPUtil("skin_path", "")
    //用于缓存main首屏数据
    var main_data by SPUtil("main_data", "")
}
