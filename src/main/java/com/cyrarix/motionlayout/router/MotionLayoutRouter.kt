/*
 * Registers the motionlayout module's MainActivity in the route table under the key
 * "modules/motionlayout".
 */
package com.cyrarix.motionlayout.router

import android.app.Activity
import com.cyrarix.module_router.base.IRouterLoad
import com.cyrarix.motionlayout.MainActivity

class MotionLayoutRouter : IRouterLoad {
    override fun loadInto(routers: MutableMap<String, Class<out Activity>>) {
        routers["modules/motionlayout"] = MainActivity::class.java
    }
}
