/*
 * Plugin application class that inherits all behavior from BaseApplication unchanged.
 */
package com.cyrarix.viewactivity

import com.cyrarix.module_plugin_base.BaseApplication

class ViewActivityApplication : BaseApplication()
