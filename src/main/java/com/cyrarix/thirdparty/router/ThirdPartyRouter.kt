/*
 * Registers the thirdparty module's MainActivity in the router map under "modules/thirdparty",
 * overwriting any existing entry.
 */
package com.cyrarix.thirdparty.router

import android.app.Activity
import com.cyrarix.module_router.base.IRouterLoad
import com.cyrarix.thirdparty.MainActivity

class ThirdPartyRouter : IRouterLoad {
    override fun loadInto(routers: MutableMap<String, Class<out Activity>>) {
        routers["modules/thirdparty"] = MainActivity::class.java
    }
}
