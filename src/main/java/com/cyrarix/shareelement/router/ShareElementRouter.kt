/*
 * Registers this module's MainActivity in the router map under "modules/shareelement", replacing
 * any entry already stored there.
 */
package com.cyrarix.shareelement.router

import android.app.Activity
import com.cyrarix.module_router.base.IRouterLoad
import com.cyrarix.shareelement.MainActivity

class ShareElementRouter : IRouterLoad {
    override fun loadInto(routers: MutableMap<String, Class<out Activity>>) {
        routers["modules/shareelement"] = MainActivity::class.java
    }

}
