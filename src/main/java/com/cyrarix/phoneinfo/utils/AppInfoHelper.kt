/*
 * Reads two build-time facts about the running app: whether its application flags mark it
 * debuggable, and which distribution channel its UMENG_CHANNEL meta-data names, mapped onto
 * ChannelValue.
 */
package com.cyrarix.phoneinfo.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.beans.ChannelValue

object AppInfoHelper {
    private const val TAG = "AppInfoHelper"
    fun isApkInDebug(context: Context): Boolean {
        var isDebug = false
        try {
            val info = context.applicationInfo
            // The debuggable bit is masked out of the application flags; any exception leaves the
            // result false.
            isDebug = 0 != info.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {

        }
        return isDebug
    }

    fun getChannelValue(): ChannelValue {
        val packageManager = BaseApplication.INSTANCE.packageManager
        // GET_META_DATA is needed for metaData to be filled in on the returned ApplicationInfo.
        val applicationInfo = packageManager.getApplicationInfo(
            BaseApplication.INSTANCE.packageName,
            PackageManager.GET_META_DATA
        )
        val value = applicationInfo.metaData.getString("UMENG_CHANNEL")
        LogUtils.d(TAG, "getChannelValue $value")
        // Unrecognised channel strings, including null, fall back to MaNongBao, the same as
        // "manongbao".
        return when (value) {
            "manongbao" -> ChannelValue.MaNongBao
            "xiaomi" -> ChannelValue.Xiaomi
            "vivo" -> ChannelValue.Vivo
            "huawei" -> ChannelValue.Huawei
            "oppo" -> ChannelValue.Oppo
            "baidu" -> ChannelValue.Baidu
            "yingyongbao" -> ChannelValue.YingYongBao
            else -> ChannelValue.MaNongBao
        }
    }
}
