/*
 * Application class for this module that adds nothing to BaseApplication.
 */
package com.cyrarix.motionlayout

import com.cyrarix.module_plugin_base.BaseApplication

class MotionLayoutApplication : BaseApplication() {
}
