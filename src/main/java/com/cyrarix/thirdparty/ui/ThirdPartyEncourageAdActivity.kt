/*
 * Hosts a reward video ad screen: a toolbar titled from the PluginActivityBean passed in the
 * "data" extra, plus a load button and a show button that both drive the one RewardVideoAD built
 * in initView. The activity is itself that ad's listener, so load, cache, show, reward and error
 * events come back into its callback methods. Most of these callbacks only log under TAG;
 * onVideoCached also sets videoCached, and onError also shows a toast. The toolbar's right-top
 * link opens the bean's codeUrl in a browser and is shown only when that URL is non-empty.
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
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import java.util.Locale

class ThirdPartyEncourageAdActivity : BaseActivity(), RewardVideoADListener {

    companion object {
        const val TAG = "EncourageAdActivity="
        /**
         * Both arguments may be null: a null context starts nothing, and a null bean travels as a
         * null "data" extra, so initData then leaves the toolbar as the layout defines it.
         */
        fun start(context: Context?, bean: PluginActivityBean? = null) {
            context?.startActivity(Intent(context, ThirdPartyEncourageAdActivity::class.java).putExtra("data", bean))
        }
    }

    var toolBar: PluginToolBar? = null
    var loadAdButton: Button? = null
    var showAdButton: Button? = null
    var mRewardVideoAD: RewardVideoAD? = null

    var bean: PluginActivityBean? = null

    var adLoaded: Boolean = false
    var videoCached: Boolean = false

    override fun resouceId(): Int {
        return R.layout.thirdparty_rewardvideo_ad
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBar = findViewById(R.id.toolBar)
        loadAdButton = findViewById(R.id.loadAdButton)
        showAdButton = findViewById(R.id.showAdButton)
        // The ad object is built once and reused by both buttons, so repeated load clicks call
        // loadAD on the same instance.
        mRewardVideoAD = RewardVideoAD(this, getPosID(), this, false)
    }

    override fun initData() {
        bean = intent?.getParcelableExtra("data")
        bean?.let {
            toolBar?.setTitle(it.itemName)
            // For example, a codeUrl of null or "" hides the link, so openBrowser is not offered
            // when there is no URL to parse.
            toolBar?.rightTopTextView?.visibility = if (it.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        toolBar?.setOnBackListener { finish() }
        toolBar?.setOnRightTopListener { openBrowser() }
        loadAdButton?.setOnClickListener { mRewardVideoAD?.loadAD() }
        showAdButton?.setOnClickListener { mRewardVideoAD?.showAD(this) }
    }

    private fun openBrowser() {
        bean?.let {
            val uri: Uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onADLoad() {

    }

    override fun onADShow() {
        Log.i(TAG, "onADShow")
    }

    override fun onReward(data: MutableMap<String, Any>?) {
        // transId is read from the reward map only for logging; a null map or a missing key logs
        // null.
        val transId: Any? = data?.get("transId")
        Log.i(TAG, "onReward $transId")
    }

    override fun onVideoCached() {
        videoCached = true
        Log.i(TAG, "onVideoCached")
    }

    override fun onADExpose() {
        Log.i(TAG, "onADExpose")
    }

    override fun onADClick() {
        Log.i(TAG, "onADClick")
    }

    override fun onVideoComplete() {
        Log.i(TAG, "onVideoComplete")
    }

    override fun onADClose() {
        Log.i(TAG, "onADClose")
    }

    override fun onError(adError: AdError?) {
        // A null adError leaves both fields null, and the formatter prints them as "null" rather
        // than throwing.
        val msg =
            String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError?.errorCode, adError?.errorMsg)
        Log.i(TAG, "onError $msg")
        Toast.makeText(this@ThirdPartyEncourageAdActivity, msg, Toast.LENGTH_LONG).show()
    }

    private fun getPosID(): String {
        // Supplies the position id that initView passes to the RewardVideoAD constructor.
        return "YOUR_REWARD_VIDEO_POS_ID"
    }

}
