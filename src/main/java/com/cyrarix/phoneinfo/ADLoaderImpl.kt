/*
 * Loads one native express ad into a container the caller supplies, and keeps only the newest ad
 * view in that container. load stores the container and creates the NativeExpressAD the first time
 * it runs. That ad is 340 wide with automatic height, and its video autoplays muted on WiFi. load
 * then asks for a single ad, and the SDK answers through the listener methods below. onADLoaded
 * swaps the old view for the new one, and destroy releases the current view; the other callbacks
 * only log. load must run before onADLoaded can place anything, because the container field is
 * what links them.
 */
package com.cyrarix.phoneinfo

import android.view.View
import android.view.ViewGroup
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.ad.ADLoader
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

class ADLoaderImpl : ADLoader, NativeExpressAD.NativeExpressADListener {

    /**
     * Built on the first load with that container's context and reused by every later load, even
     * when a different container is passed.
     */
    private var nativeExpressAD: NativeExpressAD? = null
    private var mNativeExpressAdView: NativeExpressADView? = null
    private var container: ViewGroup? = null
    override fun load(container: ViewGroup?) {
        // A null container requests nothing and leaves the stored container and ad view as they
        // were.
        if (container == null) return
        this.container = container
        if (nativeExpressAD == null) {
            nativeExpressAD = NativeExpressAD(this.container?.context, ADSize(340, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_AD_POS_ID", this)
            nativeExpressAD?.setVideoOption(VideoOption.Builder()
                            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                            .setAutoPlayMuted(true)
                            .build())
        }
        // Asks for one ad; the result comes back through onADLoaded or onNoAD.
        nativeExpressAD?.loadAD(1)
    }

    override fun destroy() {
        mNativeExpressAdView?.destroy()
        // The container is cleared only if an ad view was placed; the field still holds the
        // destroyed view afterwards.
        if (mNativeExpressAdView != null) {
            container?.removeAllViews()
        }
    }


    override fun onNoAD(error: AdError?) {
        LogUtils.d(TAG, "onNoAD ${error?.errorCode} ${error?.errorMsg}")
    }

    override fun onADLoaded(adList: MutableList<NativeExpressADView>?) {
        LogUtils.d(TAG, "onADLoaded $adList")
        // A null or empty result leaves the ad already on screen in place.
        if (adList.isNullOrEmpty()) return
        mNativeExpressAdView?.destroy()
        if (mNativeExpressAdView != null) {
            // removeAllViews clears every child of the container, not just the ad view this class
            // added.
            container?.removeAllViews()
        }
        // Only the first ad is used, which matches the single ad requested in load.
        mNativeExpressAdView = adList.firstOrNull()
        mNativeExpressAdView?.render()
        container?.addView(mNativeExpressAdView as View)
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

    companion object {
        const val TAG = "ADLoaderImpl="
    }
}
