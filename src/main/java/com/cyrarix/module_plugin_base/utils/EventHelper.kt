/*
 * Groups analytics event id constants with helpers that take a Context and plugin data.
 */
package com.cyrarix.module_plugin_base.utils

import android.content.Context
import com.cyrarix.module_plugin_base.beans.PluginActivityBean

//统计
object EventHelper {

    object EventIds {
        const val RunPlugin = "event_id_run_plugin"
        const val Search = "event_id_search"
        const val ItemClick = "event_id_item_click"
        const val SplashAdClick = "event_id_splash_ad_click"
    }

    fun runPlugin(context: Context, plugin: PluginActivityBean?) {
        val event = HashMap<String, String>()
        // A null plugin or a null field becomes an empty string, so the map never holds nulls.
        event["itemName"] = plugin?.itemName ?: ""
        event["className"] = plugin?.className ?: ""
    }

    fun eventUpload(context: Context, eventId: String) {

    }

}
