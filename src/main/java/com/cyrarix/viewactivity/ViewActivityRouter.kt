/*
 * Starts MainActivity from the shared BaseApplication context; NEW_TASK is needed because that
 * context is not an Activity.
 */
package com.cyrarix.viewactivity

import android.content.Intent
import com.cyrarix.module_plugin_base.BaseApplication

object ViewActivityRouter {

    fun startMainActivity() {
        BaseApplication.INSTANCE.apply {
            val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

}
