/*
 * Gives ResUtils.context the application instance when the application is created.
 */
package com.cyrarix.other

import android.app.Application
import com.cyrarix.module_plugin_base.utils.ResUtils

class OtherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ResUtils.context = this
    }
}
