/*
 * Registers this module's MainActivity under the route key modules/other in the map passed to
 * loadInto.
 */
package com.cyrarix.other.router

import android.app.Activity
import com.cyrarix.module_router.base.IRouterLoad
import com.cyrarix.other.MainActivity

class OtherRouter:IRouterLoad {
    override fun loadInto(routers: MutableMap<String, Class<out Activity>>) {
        routers["modules/other"] = MainActivity::class.java
    }
}
