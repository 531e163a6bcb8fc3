/*
 * Hosts a plugin screen inside a real Android activity. It shows a loading layout, reads a
 * PluginActivityBean from the "data" extra, then builds a DexClassLoader, AssetManager and
 * Resources for the plugin file on an IO coroutine. Back on the main dispatcher, it creates the
 * plugin class by reflection as a BasePluginActivity, hands it this activity and calls doOnCreate.
 * From then on, getClassLoader, getAssets and getResources return the plugin's objects, and
 * lifecycle, back, result and permission callbacks are forwarded to the plugin instance whenever
 * it is set.
 */
package com.cyrarix.module_plugin_base.base

import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cyrarix.module_plugin_base.R
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.EventHelper
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.utils.StatusBarUtils
import dalvik.system.DexClassLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 插件代理activity
 */

class BasePluginProxyActivity : AppCompatActivity() {
    /**
     * Null until loading succeeds, so until then every forwarding callback below does nothing for
     * the plugin.
     */
    var instance : BasePluginActivity? = null
    /**
     * These three stay null until the IO block assigns them, and the overrides below fall back to
     * the host's own objects meanwhile.
     */
    private var dexClassLoader: DexClassLoader? = null
    private var assetManager: AssetManager? = null
    private var pluginResources: Resources? = null
    var pluginActivityBean : PluginActivityBean? = null
    /**
     * Becomes true only when onResume runs after instance exists, which tells the loader whether
     * the plugin still owes a resume call.
     */
    var hasOnResume = false

    companion object {
        const val TAG = "BasePluginActivity="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载页状态栏颜色为 R.color.theme_color
        StatusBarUtils.with(this).setColor(resources.getColor(R.color.theme_color)).init()
        setContentView(R.layout.activity_loading)

        pluginActivityBean = intent.getParcelableExtra("data")
        LogUtils.d(TAG, "BasePluginProxyActivity --> onCreate savedInstanceState:" + savedInstanceState +" , pluginActivityBean:"+pluginActivityBean)

        EventHelper.runPlugin(this, pluginActivityBean)

        pluginActivityBean?.let {
            runCatching {
                lifecycleScope.launch(CoroutineExceptionHandler { _, e -> Log.e(TAG, "onFailure $e") }) {

                    // 在 IO 线程加载插件的 dex 与资源
                    withContext(Dispatchers.IO) {
                        // Classes not found in the plugin file are delegated to the host's own
                        // loader, reached through super because the override would return the
                        // plugin loader once one is set; optimized output goes to the private
                        // "dex" directory.
                        dexClassLoader = DexClassLoader(it.fullPluginPath, getDir("dex", MODE_PRIVATE).getAbsolutePath(), null, super.getClassLoader())
                        assetManager = AssetManager::class.java.newInstance()
                        assetManager?.let { manager ->
                            val addAssetPath = manager.javaClass.getMethod("addAssetPath", String::class.java)
                            addAssetPath.invoke(manager, it.fullPluginPath)
                        }
                        // Display metrics and configuration are read while pluginResources is
                        // still null, so they come from the host.
                        pluginResources = Resources(assetManager, resources.displayMetrics, resources.configuration)
                        Log.d(TAG, "pluginResources = $pluginResources")
                    }

                    // Runs after withContext returns, back on lifecycleScope's main dispatcher, so
                    // the plugin is created and started on the UI thread.
                    dexClassLoader?.run {
                        runCatching {
                            val pluginClass = loadClass(it.className)
                            // The plugin class needs a public no-argument constructor and must
                            // extend BasePluginActivity; otherwise the failure is only logged and
                            // instance stays null.
                            instance = pluginClass.getConstructor().newInstance() as BasePluginActivity
                            instance?.setActivity(this@BasePluginProxyActivity)
                            val bundle = Bundle()
                            bundle.putBoolean("KEY_START_FROM_OTHER_ACTIVITY", true)
                            instance?.doOnCreate(bundle)
                            // If onResume already ran during loading, instance was null there and
                            // hasOnResume stayed false, so the plugin receives its resume here
                            // instead.
                            if (!hasOnResume){
                                Log.d(TAG, "onResume again $instance")
                                instance?.onPluginResume()
                            }
                        }.onFailure { e ->
                            Log.e(TAG, "onFailure $e")
                        }
                    }
                }
            }.onFailure {
                // Only catches failures while launching; exceptions inside the coroutine go to the
                // CoroutineExceptionHandler.
                Log.e(TAG, "onFailure $it")
            }
        }
    }

    override fun getClassLoader(): ClassLoader {
        LogUtils.d(TAG, "getClassLoader $dexClassLoader")
        return dexClassLoader ?: super.getClassLoader()
    }

    override fun getAssets(): AssetManager {
        LogUtils.d(TAG, "getAssets $assetManager")
        return assetManager ?: super.getAssets()
    }

    override fun getResources(): Resources {
        LogUtils.d(TAG, "getResources $pluginResources")
        return pluginResources ?: super.getResources()
    }

    override fun onBackPressed() {
        LogUtils.d(TAG, "onBackPressed")
        // Default back handling runs when no plugin instance is loaded.
        instance?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onPause() {
        LogUtils.d(TAG, "onPause $instance")
        instance?.onPluginPause()
        super.onPause()
    }

    override fun onResume() {
        instance?.onPluginResume()
        if (instance != null){
            hasOnResume = true
        }
        LogUtils.d(TAG, "onResume $instance")
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        LogUtils.d(TAG, "onNewIntent $instance intent = $intent")
        instance?.onPluginNewIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        LogUtils.d(TAG, "onDestroy")
        instance?.onPluginDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.d(TAG, "onActivityResult")
        instance?.onPluginActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        LogUtils.d(TAG, "onRequestPermissionsResult")
        instance?.onPluginRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
