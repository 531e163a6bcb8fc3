/*
 * Demonstrates a GDT unified banner ad. The load button builds a new UnifiedBannerView, adds it to
 * bannerContainer and requests an ad; the close button removes the banner and destroys it.
 * mUnifiedBannerView is the only ad state, and loadAd, closeAd and onDestroy each replace or clear
 * it, so an old banner is destroyed before the next one is made. The activity is its own banner
 * listener, and each SDK callback only logs under TAG. The toolbar's right-top link shows only
 * when the bean has a codeUrl, and opens that URL in a browser.
 */
package com.cyrarix.thirdparty.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.thirdparty.R
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

/**
 * 横幅广告
 */
class ThirdPartyBannerAdActivity : BaseActivity(), UnifiedBannerADListener {
    companion object {
        const val TAG = "BannerAdActivity="

        /**
         * A null context starts nothing; bean may be null, in which case initData leaves the
         * toolbar unchanged.
         */
        fun start(context: Context?, bean: PluginActivityBean? = null) {
            context?.run {
                startActivity(Intent(this, ThirdPartyBannerAdActivity::class.java).putExtra("data", bean))
            }
        }
    }

    var bean: PluginActivityBean? = null
    var toolBar: PluginToolBar? = null

    // 横幅广告
    var bannerContainer: ViewGroup? = null
    var loadAdButton: Button? = null
    var closeAdButton: Button? = null
    var mUnifiedBannerView: UnifiedBannerView? = null

    override fun resouceId(): Int = R.layout.thirdparty_banner_ad

    override fun initView(savedInstanceState: Bundle?) {
        toolBar = findViewById(R.id.toolBar)
        bannerContainer = findViewById(R.id.bannerContainer)
        loadAdButton = findViewById(R.id.loadAdButton)
        closeAdButton = findViewById(R.id.closeAdButton)
    }

    override fun initData() {
        bean = intent?.getParcelableExtra("data")
        bean?.let {
            toolBar?.setTitle(it.itemName)
            // A null or empty codeUrl hides the link, which keeps openBrowser from being offered
            // without a target.
            toolBar?.rightTopTextView?.visibility = if (it.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        toolBar?.setOnBackListener { finish() }
        toolBar?.setOnRightTopListener { openBrowser() }
        loadAdButton?.setOnClickListener { loadAd() }
        closeAdButton?.setOnClickListener { closeAd() }
    }

    private fun loadAd() {
        // 先从容器移除并释放上次的资源，再新建一个添加
        mUnifiedBannerView?.apply {
            bannerContainer?.removeView(this)
            destroy()
        }
        // The activity is passed as the listener, so the SDK reports this banner's results through
        // the on… callbacks below.
        mUnifiedBannerView = UnifiedBannerView(this, getPosID(), this)
        bannerContainer?.addView(mUnifiedBannerView)
        // 向GDT SDK请求广告数据，成功调用后开始进行广告展示。
        mUnifiedBannerView?.loadAD()
    }

    private fun closeAd() {
        // When no banner is loaded, these steps change nothing, so closing twice or closing before
        // loading has no effect.
        bannerContainer?.removeAllViews()
        mUnifiedBannerView?.destroy()
        mUnifiedBannerView = null
    }

    private fun openBrowser() {
        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onNoAD(adError: AdError?) {
        Log.i(TAG, "onNoAD ${adError?.errorCode} ${adError?.errorMsg}")
    }

    override fun onADReceive() {
        Log.i(TAG, "onADReceive")
    }

    override fun onADExposure() {
        Log.i(TAG, "onADExposure")
    }

    override fun onADClosed() {
        Log.i(TAG, "onADClosed")
    }

    override fun onADClicked() {
        Log.i(TAG, "onADClicked")
    }

    override fun onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication")
    }

    override fun onDestroy() {
        // The banner is released before the superclass teardown, so no SDK view outlives the
        // activity.
        closeAd()
        super.onDestroy()
    }

    private fun getPosID(): String {
        return "YOUR_BANNER_POS_ID"
    }
}
