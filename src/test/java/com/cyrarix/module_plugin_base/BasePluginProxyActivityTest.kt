/*
 * Checks that a plugin file that cannot be loaded leads to an error log and a null plugin instance
 * in BasePluginProxyActivity. It also checks that back then finishes the proxy instead of leaving
 * it on the loading screen.
 */
package com.cyrarix.module_plugin_base

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.base.BasePluginProxyActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.phoneinfo.waitFor
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(AndroidJUnit4::class)
class BasePluginProxyActivityTest {

    @Test
    fun aPluginThatCannotLoadIsReportedAndBackLeavesTheLoadingScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the demo plugin as the server serves it: a file that holds no plugin class
        val bean = PluginActivityBean(pluginPath = "/plugins/demo_plugin.apk", className = "com.cyrarix.plugin.demo.MainActivity", type = "plugin")
        // The folders are made and plain text is written at fullPluginPath, so a file exists there
        // but holds no plugin.
        File(bean.fullPluginPath).apply { parentFile!!.mkdirs() }.writeText("demo plugin")
        val proxy = Robolectric.buildActivity(BasePluginProxyActivity::class.java,
            Intent(context, BasePluginProxyActivity::class.java).putExtra("data", bean)).setup().get()
        // The failure shows up only in the log, so the test waits up to 5 s for an ERROR entry
        // under the proxy's tag.
        waitFor(5000) { ShadowLog.getLogsForTag(BasePluginProxyActivity.TAG).any { it.type == Log.ERROR } }
        assertNull(proxy.instance)
        proxy.onBackPressed()
        assertTrue(proxy.isFinishing)
    }
}
