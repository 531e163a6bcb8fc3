/*
 * Acts as an entry screen with no UI of its own. It takes a PluginActivityBean from the "data"
 * extra, or from parseFromShortcut when that extra is absent. It starts the ad demo screen whose
 * pluginPath matches and then finishes itself. A null bean or an unmatched pluginPath opens
 * nothing.
 */
package com.cyrarix.thirdparty

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.thirdparty.ui.ThirdPartyBannerAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartyEncourageAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartyInterstitialAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartyNativeExpressAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartySplashActivity

class MainActivity : BaseActivity() {
    override fun resouceId(): Int = R.layout.thirdparty_layout_main
    private var bean: PluginActivityBean? = null
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        bean = intent?.getParcelableExtra("data")
        if (bean == null) {
            bean = parseFromShortcut()
        }
        bean?.let {
            // Only these five literal paths are matched; for example, "banner_ad" opens
            // ThirdPartyBannerAdActivity with the same bean.
            when (it.pluginPath) {
                "interstitial_ad" -> ThirdPartyInterstitialAdActivity.start(this, it)
                "banner_ad" -> ThirdPartyBannerAdActivity.start(this, it)
                "splash_ad" -> ThirdPartySplashActivity.start(this, it)
                "native_express_ad" -> ThirdPartyNativeExpressAdActivity.start(this, it)
                "encourage_ad" -> ThirdPartyEncourageAdActivity.start(this, it)
            }
        }
        // This runs in every case after any launch, so this screen never stays on the back stack.
        finish()
    }

    private fun openBrowser() {
        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun initEvent() {
    }
}
