/*
 * Shows one native express ad in a container when a button is pressed, with a toolbar whose back
 * action finishes and whose right-top text opens the passed bean's codeUrl in a browser. The base
 * class drives setup through resouceId, initView, initData and initEvent. refreshAd builds the ad
 * loader once and asks for one ad, and onADLoaded swaps out any ad view already shown for the
 * first one returned and renders it. The current view is held in mNativeExpressAdView so that
 * closeAd can remove and destroy it in onDestroy; the other listener callbacks only log.
 */
package com.cyrarix.thirdparty.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.thirdparty.R
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

class ThirdPartyNativeExpressAdActivity : BaseActivity(), NativeExpressAD.NativeExpressADListener {

    companion object {
        const val TAG = "ThirdPartyNativeExpressAdActivity="
        /**
         * A null context does nothing; a null bean still starts the activity, with a null "data"
         * extra.
         */
        fun start(context: Context?, bean: PluginActivityBean? = null) {
            context?.run {
                startActivity(
                    Intent(context, ThirdPartyNativeExpressAdActivity::class.java)
                        .putExtra("data", bean)
                )
            }
        }
    }

    var nativeExpressAD: NativeExpressAD? = null
    var mNativeExpressAdView: NativeExpressADView? = null
    var bannerContainer: ViewGroup? = null
    var toolBar: PluginToolBar? = null
    var loadAdButton: Button? = null
    var bean: PluginActivityBean? = null

    override fun resouceId(): Int {
        return R.layout.thirdparty_native_express_ad
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBar = findViewById(R.id.toolBar)
        bannerContainer = findViewById(R.id.bannerContainer)
        loadAdButton = findViewById(R.id.loadAdButton)
    }

    override fun initData() {
        // Reads the bean under the same "data" key that start() writes.
        bean = intent?.getParcelableExtra("data")
        bean?.let {
            toolBar?.setTitle(it.itemName)
            // The right-top text is shown only when codeUrl is non-empty, so openBrowser is
            // reached only with a URL; without a bean the layout's default visibility stays.
            toolBar?.rightTopTextView?.visibility =
                if (it.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        toolBar?.setOnBackListener {
            finish()
        }
        toolBar?.setOnRightTopListener {
            openBrowser()
        }
        loadAdButton?.setOnClickListener {
            refreshAd()
        }
    }

    private fun closeAd() {
        // Removes the view from the container before destroying it, then drops the reference so
        // that onADLoaded does not destroy it a second time.
        bannerContainer?.removeAllViews()
        mNativeExpressAdView?.destroy()
        mNativeExpressAdView = null
    }

    private fun openBrowser() {
        bean?.run {
            val uri = Uri.parse(this.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onDestroy() {
        closeAd()
        super.onDestroy()
    }

    private fun getPosID() = "9067468990444041"

    private fun refreshAd() {
        LogUtils.d(TAG, "refreshAd")
        // The loader is created only on the first press; later presses reuse it and only call
        // loadAD again.
        nativeExpressAD ?: let {
            val adSize = ADSize(340, ADSize.AUTO_HEIGHT) // 消息流中用AUTO_HEIGHT
            nativeExpressAD = NativeExpressAD(this, adSize, getPosID(), this).apply {
                setVideoOption(
                    VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                        .setAutoPlayMuted(true).build()
                )
            }
        }
        // Requests a single ad; the result arrives in onADLoaded or onNoAD.
        nativeExpressAD?.loadAD(1)
    }

    override fun onNoAD(error: AdError?) {
        LogUtils.d(TAG, "onNoAD ${error?.errorCode} ${error?.errorMsg}")
    }

    override fun onADLoaded(adList: List<NativeExpressADView>?) {
        LogUtils.d(TAG, "onADLoaded $adList")
        // An empty or null result keeps the ad already shown.
        if (adList.isNullOrEmpty()) return
        // The old view is destroyed, removed from the container and cleared, so the null check
        // below always takes the new ad.
        mNativeExpressAdView?.destroy()
        mNativeExpressAdView?.let {
            bannerContainer?.removeAllViews()
            mNativeExpressAdView = null
        }
        if (mNativeExpressAdView == null) {
            mNativeExpressAdView = adList.firstOrNull()?.apply {
                render()
            }
        }
        bannerContainer?.addView(mNativeExpressAdView)
    }

    override fun onRenderFail(adView: NativeExpressADView?) {
        LogUtils.d(TAG, "onRenderFail adView:$adView")
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
        LogUtils.d(TAG, "onRenderSuccess adView:$adView")
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        LogUtils.d(TAG, "onADExposure adView:$adView")
    }

    override fun onADClicked(adView: NativeExpressADView?) {
        LogUtils.d(TAG, "onADClicked adView:$adView")
    }

    override fun onADClosed(adView: NativeExpressADView?) {
        LogUtils.d(TAG, "onADClosed adView:$adView")
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
        LogUtils.d(TAG, "onADLeftApplication adView:$adView")
    }
}
