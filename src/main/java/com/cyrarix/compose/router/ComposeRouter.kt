/*
 * Maps the key modules/compose to MainActivity in the supplied router table, replacing any entry
 * already under that key.
 */
package com.cyrarix.compose.router

import android.app.Activity
import com.cyrarix.compose.MainActivity
import com.cyrarix.module_router.base.IRouterLoad

class ComposeRouter : IRouterLoad {
    override fun loadInto(routers: MutableMap<String, Class<out Activity>>) {
        routers["modules/compose"] = MainActivity::class.java
    }
}
