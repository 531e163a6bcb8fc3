package com.cyrarix.shareelement

import com.cyrarix.module_plugin_base.BaseApplication

/**
 * 宿主App
 */
class ShareElementApplication : BaseApplication()
