/*
 * Starts MainActivity from BaseApplication.INSTANCE; FLAG_ACTIVITY_NEW_TASK lets that start
 * succeed from a context that is not an Activity.
 */
package com.cyrarix.motionlayout

import android.content.Intent

import com.cyrarix.module_plugin_base.BaseApplication

object MotionLayoutRouter {

    fun startMainActivity() {
        val context = BaseApplication.INSTANCE
        context.startActivity(
            Intent(
                context,
                MainActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

}
