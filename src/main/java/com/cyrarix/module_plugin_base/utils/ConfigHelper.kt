package com.cyrarix.module_plugin_base.utils

import android.content.pm.PackageManager
import com.cyrarix.module_plugin_base.BaseApplication

/**
 * Reads manifest meta-data through BaseApplication.INSTANCE and maps the UMENG_CHANNEL value to a
 * numeric channel id.
 */
object ConfigHelper {

    fun getMetaValue(key: String): String {
        return try {
            val appInfo = BaseApplication.INSTANCE.packageManager.getApplicationInfo(
                BaseApplication.INSTANCE.packageName,
                PackageManager.GET_META_DATA
            )
            // A missing key yields null, and Kotlin's toString turns it into the string "null".
            // Failures such as absent meta-data are caught and return "".
            appInfo.metaData.get(key).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    fun getChannelId(): Int {
        val channel = getMetaValue("UMENG_CHANNEL")
        // Unknown names, "null" and "" all fall to 999, the same id as "qita".
        var channelId = when (channel) {
            "baidu" -> 1
            "toutiao" -> 2
            "youlianghui" -> 3
            "sougou" -> 4
            "qitawangmeng" -> 5
            "oppo" -> 6
            "vivo" -> 7
            "huawei" -> 8
            "yingyongbao" -> 9
            "xiaomi" -> 10
            "jinli" -> 11
            "baidushoujizhushou" -> 12
            "meizu" -> 13
            "appstore" -> 14
            "qita" -> 999
            else -> 999
        }
        LogUtils.d("ConfigHelper", "channel:$channel, channelId:$channelId")
        return channelId
    }
}
