/*
 * Forwards named analytics events to MobclickAgent.onEvent; the event id strings are kept as
 * constants in EventIds.
 */
package com.cyrarix.phoneinfo.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

object EventHelper {
    fun eventUpload(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    object EventIds {
        const val ItemClick = "event_id_item_click"
        const val Search = "event_id_search"
        const val SplashAdClick = "event_id_splash_ad_click"
    }
}
