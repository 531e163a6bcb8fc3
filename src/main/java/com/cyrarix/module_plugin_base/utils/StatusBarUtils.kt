/*
 * Holds a colour set through the chained calls and writes it to the activity's window in init.
 */
package com.cyrarix.module_plugin_base.utils

import android.app.Activity

/**
 * Colours the status bar of an activity: StatusBarUtils.with(activity).setColor(color).init()
 */
class StatusBarUtils private constructor(private val activity: Activity) {

    private var color: Int? = null

    companion object {
        fun with(activity: Activity): StatusBarUtils = StatusBarUtils(activity)
    }

    fun setColor(color: Int): StatusBarUtils {
        this.color = color
        return this
    }

    fun init() {
        // Without setColor, init leaves the status bar as it is.
        color?.let { activity.window.statusBarColor = it }
    }
}
