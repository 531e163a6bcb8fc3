/*
 * Contract for loaders that add route keys and their Activity classes to the router map.
 */
package com.cyrarix.module_router.base

import android.app.Activity

interface IRouterLoad {
        fun loadInto(routers: MutableMap<String, Class<out Activity>>)
}
