/*
 * Starts MainActivity from the shared application context, attaching no "data" extra.
 */
package com.cyrarix.other

import android.content.Intent
import com.cyrarix.module_plugin_base.BaseApplication

/**
 * 对于没有使用页面或无传参的，直接使用单例模式
 */
object OtherRouter {
    /**
     * 跳转到MainActivity并没有数据传输
     */
    fun startMainActivity() {
        val application = BaseApplication.INSTANCE
        // NEW_TASK is needed because the launching context is the Application, not an Activity.
        val intent = Intent(application, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
