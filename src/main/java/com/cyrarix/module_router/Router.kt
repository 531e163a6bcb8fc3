/*
 * Keeps one process-wide map from route keys to Activity classes and uses it to launch module
 * screens or to build intents for them. initRouter fills the map by creating each named loader
 * class through reflection and passing the map to its IRouterLoad.loadInto. Both launch methods
 * only read the map. Before initRouter the map is empty, so every key is treated as unknown.
 * startActivity reports an unknown key or a failure through a callback, while
 * getStartActivityIntent returns null.
 */
package com.cyrarix.module_router

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Parcelable
import com.cyrarix.module_router.base.IRouterLoad

class Router private constructor() {
    companion object {
        const val TAG = "Router"
        /**
         * Set only by initRouter and read only by startActivity. The key check runs first, and the
         * map is empty before initRouter, so this is never read before it is set.
         */
        private lateinit var mApplication: Application
        /**
         * Filled only by loadInto calls from register and never cleared, so a repeated initRouter
         * loads into the same map again.
         */
        private val routers = mutableMapOf<String, Class<out Activity>>()
        val instance: Router
            get() = router

        fun initRouter(application: Application) {
            mApplication = application
            register("com.cyrarix.viewactivity.router.ViewActivityRouter")
            register("com.cyrarix.motionlayout.router.MotionLayoutRouter")
            register("com.cyrarix.shareelement.router.ShareElementRouter")
            register("com.cyrarix.keyboardheight.router.KeyboardHeightRouter")
            register("com.cyrarix.compose.router.ComposeRouter")
            register("com.cyrarix.thirdparty.router.ThirdPartyRouter")
            register("com.cyrarix.other.router.OtherRouter")
        }

        // Modules that are not part of the build are silently skipped
        private fun register(className: String) {
            runCatching {
                val clazz = Class.forName(className)
                // newInstance needs a no-argument constructor. An instance that is not an
                // IRouterLoad is created and then dropped without loading anything.
                val iRouterLoad = clazz.newInstance()
                if (iRouterLoad is IRouterLoad) {
                    iRouterLoad.loadInto(routers)
                }
            }
        }

        /**
         * The only Router object; instance returns it, and the private constructor allows no
         * other.
         */
        private val router = Router();
    };

    // Route keys of the module activities
    object ActivityKeys {
        const val VIEW_ACTIVITY: String = "modules/viewactivity"
        const val MOTION_LAYOUT: String = "modules/motionlayout"
        const val SHARE_ELEMENT: String = "modules/shareelement"
        const val KEYBOARD_CALC: String = "modules/keyboard_calc"
        const val COMPOSE: String = "modules/compose"
        const val THIRD_PARTY: String = "modules/thirdparty"
        const val MODULE_OTHER: String = "modules/other"
    }

    /**
     * Sends pluginActivityBean to the target under the "data" extra and calls errorCallback at
     * most once.
     */
    fun startActivity(
        activity: Activity,
        key: String,
        pluginActivityBean: Parcelable,
        errorCallback:(errorMsg:String)-> Unit
    ) {
        val result = runCatching {
            // An unknown key launches nothing; it and a failure to build or start the intent
            // both end in errorCallback.
            if (routers.containsKey(key)) {
                val intent = Intent(mApplication, routers[key]).putExtra("data", pluginActivityBean)
                activity.startActivity(intent)
            }
        }
        // Example: if "modules/compose" was never loaded, the block does nothing and succeeds, but
        // the key check fails, so the callback gets the fixed message.
        if (result.exceptionOrNull() != null || !routers.containsKey(key)) {
            errorCallback("该版本App不支持，请先更新版本")
        }
    }

    /**
     * Builds an ACTION_VIEW intent for a loaded key without starting it; an unknown key or any
     * exception gives null.
     */
    fun getStartActivityIntent(activity: Activity, key: String): Intent? {
        runCatching {
            if (routers.containsKey(key)) {
                return Intent(activity, routers[key]).apply {
                    this.action = Intent.ACTION_VIEW
                }
            }
        }.onFailure {
            // This is a non-local return from getStartActivityIntent, which works because
            // onFailure is inline.
            return null
        }
        return null
    }
}
