/*
 * Groups compile-time constants by topic in nested objects: SDK name keys, the HTTP success code
 * and base address, a skin file name, app and ad identifiers, and the upgrade check interval.
 */
package com.cyrarix.module_plugin_base

class Constant {

    object Sdk {
        const val Tengxun = "tengxun"
        const val Duomeng = "duomeng"
        const val Youmi = "youmi"
    }

    object Http {
        const val SUCCESS = 0
        const val baseUrl = "https://app-server.example"
    }

    object Skin {
        const val SKIN1 = "skin1.skin"
    }

    object ConfigInfo {
        const val AppId = "YOUR_APP_ID"
        const val SplashADId = "YOUR_SPLASH_AD_ID"
        const val BannerADId = "YOUR_BANNER_AD_ID"
        const val InterstitialADId = "YOUR_INTERSTITIAL_AD_ID"
        const val EncourageADId = "YOUR_ENCOURAGE_AD_ID"
        const val NativeExpressPosID = "YOUR_NATIVE_EXPRESS_POS_ID"
        const val NativeExpressPosID_HW = "YOUR_NATIVE_EXPRESS_POS_ID_HW"
    }

    object Upgrade {
        const val CHECK_DURATION = 60 * 60 * 1000  //1h
    }
}
