/*
 * Hosts an interstitial ad screen that builds a new UnifiedInterstitialAD on every load click and
 * shows it only when it is valid and has rendered. The activity serves as both the ad listener and
 * the media listener, so receive, render, video and close events come back into its callbacks,
 * which log under TAG. Of these, onRenderSuccess also shows a toast and onRenderFail also sets
 * isRenderFail. showAd reads that flag and the ad's isValid before showing, and onDestroy destroys
 * whichever instance is current. The toolbar title and browser link come from the "data" extra's
 * bean.
 */
package com.cyrarix.thirdparty.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.thirdparty.R
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

class ThirdPartyInterstitialAdActivity : BaseActivity(), UnifiedInterstitialADListener,
    UnifiedInterstitialMediaListener {

    companion object {
        const val TAG = "InterstitialAdActivity="

        /**
         * A null context starts nothing; the bean may be null and then travels as a null "data"
         * extra.
         */
        fun start(context: Context?, bean: PluginActivityBean? = null) {
            context?.startActivity(Intent(context, ThirdPartyInterstitialAdActivity::class.java).putExtra("data", bean))
        }
    }

    var toolBar: PluginToolBar? = null
    var loadAdButton: Button? = null
    var showAdButton: Button? = null

    var mUnifiedInterstitialAD: UnifiedInterstitialAD? = null
    var bean: PluginActivityBean? = null
    /**
     * Set by onRenderFail and cleared by each new load. While it is true, showAd refuses to show
     * and displays a toast instead.
     */
    var isRenderFail: Boolean = false

    override fun resouceId(): Int {
        return R.layout.thirdparty_interstitial_ad
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBar = findViewById(R.id.toolBar)
        loadAdButton = findViewById(R.id.loadAdButton)
        showAdButton = findViewById(R.id.showAdButton)
    }

    override fun initData() {
        bean = intent?.getParcelableExtra("data")
        bean?.let {
            toolBar?.setTitle(it.itemName)
            toolBar?.rightTopTextView?.visibility = if (it.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        toolBar?.setOnBackListener { finish() }
        toolBar?.setOnRightTopListener { openBrowser() }
        loadAdButton?.setOnClickListener { loadAd() }
        showAdButton?.setOnClickListener { showAd() }
    }

    private fun loadAd() {
        // The previous instance is closed and then destroyed before it is replaced, so the old ad
        // is shut down before the field drops its reference to it.
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD?.close()
        }
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD?.destroy()
        }
        // Each load builds a new instance, as a destroyed one loads no more.
        mUnifiedInterstitialAD = UnifiedInterstitialAD(this, getPosID(), this)
        // The flag is reset before loadAD so that a render failure of an earlier ad cannot block
        // showing the new one; onRenderFail sets it again if this ad also fails.
        isRenderFail = false
        // The media listener is attached before loading, so video callbacks for this instance
        // reach this activity.
        mUnifiedInterstitialAD?.setMediaListener(this)
        mUnifiedInterstitialAD?.loadAD()
    }

    private fun showAd() {
        // Three conditions must all hold: an instance exists, it reports isValid, and no render
        // failure has been seen since the last load. For example, before any load the field is
        // null and only the toast appears.
        if (mUnifiedInterstitialAD != null && (mUnifiedInterstitialAD?.isValid == true) && !isRenderFail) {
            mUnifiedInterstitialAD?.show()
        } else {
            Toast.makeText(this@ThirdPartyInterstitialAdActivity, "请加载广告并渲染成功后再进行展示 ！ ", Toast.LENGTH_LONG).show()
        }
    }

    private fun openBrowser() {
        bean?.let {
            val uri: Uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onADReceive() {
        Log.i(TAG, "onADReceive")
    }

    override fun onVideoCached() {
        Log.i(TAG, "onVideoCached")
    }

    override fun onNoAD(adError: AdError?) {
        Log.i(TAG, "onNoAD ${adError?.errorCode} ${adError?.errorMsg}")
    }

    override fun onADOpened() {
        Log.i(TAG, "onADOpened")
    }

    override fun onADExposure() {
        Log.i(TAG, "onADExposure")
    }

    override fun onADClicked() {
        Log.i(TAG, "onADClicked")
    }

    override fun onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication")
    }

    override fun onADClosed() {
        Log.i(TAG, "onADClosed")
    }

    override fun onRenderSuccess() {
        Log.i(TAG, "onRenderSuccess")
        Toast.makeText(this@ThirdPartyInterstitialAdActivity, "加载完成", Toast.LENGTH_SHORT).show()
    }

    override fun onRenderFail() {
        Log.i(TAG, "onRenderFail")
        isRenderFail = true
    }

    override fun onVideoInit() {
        Log.i(TAG, "onVideoInit")
    }

    override fun onVideoLoading() {
        Log.i(TAG, "onVideoLoading")
    }

    override fun onVideoReady(videoDuration: Long) {
        Log.i(TAG, "onVideoReady")
    }

    override fun onVideoStart() {
        Log.i(TAG, "onVideoStart")
    }

    override fun onVideoPause() {
        Log.i(TAG, "onVideoPause")
    }

    override fun onVideoComplete() {
        Log.i(TAG, "onVideoComplete")
    }

    override fun onVideoError(adError: AdError?) {
        Log.i(TAG, "onVideoError $adError")
    }

    override fun onVideoPageOpen() {
        Log.i(TAG, "onVideoPageOpen")
    }

    override fun onVideoPageClose() {
        Log.i(TAG, "onVideoPageClose")
    }


    override fun onDestroy() {
        // The current ad is destroyed before super runs; if no load ever happened, the field is
        // null and nothing is destroyed.
        mUnifiedInterstitialAD?.destroy()
        super.onDestroy()
    }

    private fun getPosID(): String {
        // Supplies the position id that each new UnifiedInterstitialAD in loadAd is constructed
        // with.
        return "YOUR_INTERSTITIAL_POS_ID"
    }
}
