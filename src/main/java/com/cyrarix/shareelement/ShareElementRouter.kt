/*
 * Launches MainActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK because
 * that context is not an activity.
 */
package com.cyrarix.shareelement

import android.content.Intent
import com.cyrarix.module_plugin_base.BaseApplication

object ShareElementRouter {

    fun startMainActivity() {
        BaseApplication.INSTANCE.let {
            it.startActivity(
                Intent(
                    it,
                    MainActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
