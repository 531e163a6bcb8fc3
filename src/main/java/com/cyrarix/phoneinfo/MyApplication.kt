/*
 * Sets up the application at start-up. It stores itself in INSTANCE, gives ResUtils its context,
 * starts the skin and crash managers, and starts Umeng analytics only when the stored alert status
 * is set. enableUmeng is public and can also be called after start-up.
 */
package com.cyrarix.phoneinfo

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.crash.CrashHandler
import com.cyrarix.phoneinfo.common.WebViewActivity
import com.cyrarix.phoneinfo.utils.AppInfoHelper
import com.cyrarix.phoneinfo.utils.SPRepository
import com.cyrarix.phoneinfo.utils.SkinManager
import com.umeng.commonsdk.UMConfigure

class MyApplication : BaseApplication() {

    companion object {
        lateinit var INSTANCE: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        com.cyrarix.module_plugin_base.utils.ResUtils.context = this
        SkinManager.INSTANCE.initManager(this)
        CrashHandler.INSTANCE.initWork(this)
        // Analytics start only once the user has agreed to the privacy terms.
        if (SPRepository.INSTANCE.alertStatus) enableUmeng()
    }

    fun enableUmeng() {
        // The channel name comes from AppInfoHelper.
        UMConfigure.init(this, null, AppInfoHelper.getChannelValue().name, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    override fun openWebView(title: String, url: String) {
        // Routes the base application's web-view request to WebViewActivity.
        WebViewActivity.openWeb(title, url)
    }
}
