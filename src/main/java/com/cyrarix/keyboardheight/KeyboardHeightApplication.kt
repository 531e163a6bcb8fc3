/*
 * Application class for this module that adds nothing to BaseApplication.
 */
package com.cyrarix.keyboardheight

import com.cyrarix.module_plugin_base.BaseApplication

class KeyboardHeightApplication : BaseApplication() {
}
