/*
 * Application subclass that adds nothing to what BaseApplication provides.
 */
package com.cyrarix.compose

import com.cyrarix.module_plugin_base.BaseApplication

class ComposeApplication: BaseApplication() {
}
