/*
 * Registers this module's main screen in the router's route table.
 */
package com.cyrarix.viewactivity.router

import android.app.Activity
import com.cyrarix.module_router.base.IRouterLoad
import com.cyrarix.viewactivity.MainActivity

class ViewActivityRouter : IRouterLoad {

    override fun loadInto(routers: MutableMap<String, Class<out Activity>>) {
        // The key a caller uses to open MainActivity.
        routers["modules/viewactivity"] = MainActivity::class.java
    }
}
