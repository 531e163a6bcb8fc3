/*
 * Shows a splash ad in a full-screen container as soon as the activity is created, and finishes
 * once the ad is dismissed, zooms out or fails to load. canJump ties the ad callbacks to the
 * lifecycle: while the activity is paused, a request to leave is only recorded, and it runs on the
 * next onResume. On failure the finish is posted on a main-thread handler so the screen stays up
 * at least minSplashTimeWhenNoAD ms after the fetch began, and onDestroy clears those posts. On
 * zoom-out the ad view and window are handed to SplashZoomOutManager before finishing, and a check
 * button opens the bean's codeUrl.
 */
package com.cyrarix.thirdparty.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.module_plugin_base.utils.DrawableHelper
import com.cyrarix.module_plugin_base.utils.EventHelper
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.utils.splash.SplashZoomOutManager
import com.cyrarix.thirdparty.R
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.ads.splash.SplashADZoomOutListener
import com.qq.e.comm.util.AdError

class ThirdPartySplashActivity : AppCompatActivity(), SplashADZoomOutListener {
    companion object {
        const val TAG = "ThirdPartySplashActivity"
        fun start(context: Context?, bean: PluginActivityBean? = null) {
            context?.run {
                startActivity(
                    Intent(context, ThirdPartySplashActivity::class.java)
                        .putExtra("data", bean)
                )
            }
        }
    }

    private var splashAD: SplashAD? = null
    private var container: ViewGroup? = null
    private var checkCode: TextView? = null

    /**
     * When true, the ad is only fetched and not shown in the container, and a failed load does not
     * finish the screen.
     */
    private var loadAdOnly = false

    private var showingAd = false

    //是否需要启动DemoList
    private var needStartDemoList = true

    /**
     * Milliseconds the screen stays up, counted from the start of the fetch, when no ad arrives.
     */
    private var minSplashTimeWhenNoAD = 2000

    private var handler = Handler(Looper.getMainLooper())

    // 创建开屏页面
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let the window's layout cover the whole screen and extend past the screen limits, so the
        // splash fills the display.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setContentView(R.layout.thirdparty_splash_ad)
        initView()
    }

    private var bean: PluginActivityBean? = null

    fun initView() {
        checkCode = findViewById(R.id.checkCode)
        container = findViewById<ViewGroup>(R.id.splash_container)
        checkCode?.background = DrawableHelper.createDrawable(
            Color.argb(
                0xF0,
                0x80,
                0x80,
                0x80
            ), DensityUtils.dip2px(8f).toFloat()
        )
        checkCode?.setOnClickListener {
            openBrowser()
        }

        bean = intent?.getParcelableExtra("data")
        bean?.let {
            // The check button is hidden when codeUrl is empty; without a bean it keeps the
            // layout's visibility.
            checkCode?.visibility = if (it.codeUrl.isNullOrEmpty()
            ) View.GONE else View.VISIBLE
        }
        // The fetch starts only after the views and bean are set, with this activity as both host
        // and listener.
        fetchSplashAD(
            this, container,
            getPosId(), this, 0
        )
    }

    private fun openBrowser() {
        bean?.run {
            val uri = Uri.parse(this.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private var fetchSplashADTime: Long = 0

    /**
     * 拉取开屏广告。
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private fun fetchSplashAD(
        activity: Activity,
        adContainer: ViewGroup?,
        posId: String = "",
        adListener: SplashADListener,
        fetchDelay: Int
    ) {
        // Stored so that onNoAD can tell how long the screen has already been showing.
        fetchSplashADTime = System.currentTimeMillis()
        splashAD =
            SplashAD(activity, posId, adListener, fetchDelay)
        if (loadAdOnly) {
            splashAD?.fetchAdOnly()
        } else {
            splashAD?.fetchAndShowIn(adContainer)
        }
    }

    private var isZoomOut = false

    private fun next() {
        // canJump is false until the first onResume and again after each onPause; in that case
        // this call only sets it, and onResume calls next again to finish.
        if (canJump) {
            if (needStartDemoList) {
                LogUtils.d(TAG, "zoomOut isZoomOut:$isZoomOut")
                if (isZoomOut) {
                    // Hands the ad view, taken as the container's first child, and the window's
                    // decor view to the manager before this activity finishes; container!! throws
                    // if the container is null.
                    SplashZoomOutManager.getInstance().setSplashInfo(
                        splashAD, container!!
                            .getChildAt(0), window.decorView
                    )
                }
                startMainActivity()
            }
            this@ThirdPartySplashActivity.finish()
            if (isZoomOut) {
                //使用半屏动画后默认退出动画会有点僵硬，所以这里取消默认过场动画，使用组件中动画
                overridePendingTransition(0, 0)
            }
        } else {
            canJump = true
        }
    }

    private fun startMainActivity() {
    }

    /**
     * 开屏广告是否支持缩小（ZoomOut）样式。
     *
     * @return true表示半屏或者全屏，false表示全屏。
     */
    override fun isSupportZoomOut(): Boolean {
        // Reads isSupportZoomOut, which nothing in this class sets to true.
        return isSupportZoomOut
    }

    /**
     * 开屏广告成功展示时调用。
     */
    override fun onADPresent() {
        LogUtils.d(TAG, "onADPresent")
    }

    /**
     * 该方法回调时说明开屏广告已成功拉取，此时可以选择是否调用showAd方法展示开屏广告。
     *
     * @param expireTimestamp :广告的合法过期时间戳，单位：ms
     */
    override fun onADLoaded(expireTimestamp: Long) {
        LogUtils.d(TAG, "onADLoaded expireTimestamp = $expireTimestamp")
    }

    override fun onZoomOut() {
        LogUtils.d(TAG, "onZoomOut")
        // Set before next so that next takes the zoom-out path.
        isZoomOut = true
        next()
    }

    /**
     * 展示成功 上报
     */
    override fun onADExposure() {
        LogUtils.d(TAG, "onADExposure")
    }

    /**
     * 开屏广告消失时调用。
     */
    override fun onADDismissed() {
        LogUtils.d(TAG, "onADDismissed")
        // Dismissal goes through next, so if the activity is paused at that moment, leaving waits
        // until it resumes.
        next()
    }

    override fun onPause() {
        super.onPause()
        // Keeps next from finishing while another screen is in front.
        canJump = false
    }

    override fun onResume() {
        super.onResume()
        // Finishes here if a dismiss came while paused; otherwise this only arms canJump for later
        // callbacks.
        if (canJump) {
            next()
        }
        canJump = true
    }

    /**
     * 屏蔽Home键，返回键照常处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Home is consumed by returning true; back and every other key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                super.onKeyDown(keyCode, event)
            } else true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 是否支持开屏广告半屏样式
     */
    private var isSupportZoomOut = false

    /**
     * 开屏广告请求失败时调用。
     *
     * @param error:错误码 error.errorCode与错误信息 error.errorMsg。
     */
    override fun onNoAD(error: AdError?) {
        // While only loading, a failure stays silent unless an ad is being shown.
        if (loadAdOnly && !showingAd) { // 仅加载广告时，加载失败后，不需要跳到MainActivity
            return
        }
        // The wait is the rest of the minimum. After 500 ms it waits another 1500 ms, after
        // 2500 ms it finishes at once.
        val alreadyDelay = System.currentTimeMillis() - fetchSplashADTime
        val shouldDelay = alreadyDelay > minSplashTimeWhenNoAD
        val delay = (if (shouldDelay) 0 else minSplashTimeWhenNoAD - alreadyDelay).toLong()
        // Posted on the main-looper handler so that onDestroy can cancel it if the activity goes
        // away first.
        handler.postDelayed(
            {
                if (needStartDemoList) {
                    startMainActivity()
                }
                this@ThirdPartySplashActivity.finish()
            },
            delay
        )
    }

    /**
     * 开屏广告点击时调用。
     */
    override fun onADClicked() {
        LogUtils.d(TAG, "onADClicked")
        EventHelper.eventUpload(this, "event_id_splash_ad_click")
    }

    /**
     * 用来判断当前开屏页面是否可以跳转。
     */
    var canJump = false

    /**
     * 倒计时回调。
     *
     * @param millisUntilFinished :剩余的毫秒数。
     */
    override fun onADTick(millisUntilFinished: Long) {
        LogUtils.d(TAG, "onADTick $millisUntilFinished")
    }

    /**
     * ZoomOut动画播放结束时调用。
     */
    override fun onZoomOutPlayFinish() {
        LogUtils.d(TAG, "onZoomOutPlayFinish")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending finish posted by onNoAD once the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun getPosId(): String {
        return "4041059253941391"
    }
}
