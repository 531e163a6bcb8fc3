package com.cyrarix.module_plugin_base

import android.app.Application
import com.cyrarix.module_router.Router

/**
 * Base of every module's application: keeps the instance that the helpers read and registers the
 * modules' routes.
 */
open class BaseApplication : Application() {

    companion object {
        lateinit var INSTANCE: Application
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        Router.initRouter(this)
    }

    /**
     * Opens an http link; the host application shows it in its own web page.
     */
    open fun openWebView(title: String, url: String) {
    }
}
