/*
 * One shared instance holds three references that only setSplashInfo writes; readers get whatever
 * the last call passed, nulls included.
 */
package com.cyrarix.module_plugin_base.utils.splash

import android.view.View
import com.qq.e.ads.splash.SplashAD

/**
 * 开屏广告缩小（ZoomOut）时，保存开屏页交出的广告、广告view和decorView，供下一个页面继续展示
 */
class SplashZoomOutManager private constructor() {

    companion object {
        const val TAG = "SplashZoomOutManager"
        /**
         * Created once, when the companion is first used; getInstance returns this same object
         * every time.
         */
        private val INSTANCE = SplashZoomOutManager()

        fun getInstance(): SplashZoomOutManager = INSTANCE
    }

    var splashAD: SplashAD? = null
        private set
    var splashView: View? = null
        private set
    var decorView: View? = null
        private set

    /**
     * Each call replaces what the previous one kept.
     */
    fun setSplashInfo(splashAD: SplashAD?, splashView: View?, decorView: View?) {
        this.splashAD = splashAD
        this.splashView = splashView
        this.decorView = decorView
    }
}
