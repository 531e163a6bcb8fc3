/*
 * Maps the route path "modules/keyboard_calc" to MainActivity in the map passed to loadInto,
 * replacing any entry already under that key.
 */
package com.cyrarix.keyboardheight.router

import android.app.Activity
import com.cyrarix.keyboardheight.MainActivity
import com.cyrarix.module_router.base.IRouterLoad

class KeyboardHeightRouter: IRouterLoad {

    override fun loadInto(routers: MutableMap<String, Class<out Activity>>) {
        routers["modules/keyboard_calc"] = MainActivity::class.java
    }
}
