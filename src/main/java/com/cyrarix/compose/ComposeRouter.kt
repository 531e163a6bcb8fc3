/*
 * Starts MainActivity from the shared BaseApplication instance, which is not an activity context,
 * so the intent needs FLAG_ACTIVITY_NEW_TASK.
 */
package com.cyrarix.compose

import android.content.Intent
import com.cyrarix.module_plugin_base.BaseApplication

object ComposeRouter {
    fun startMainActivity(){
        BaseApplication.INSTANCE.apply {
            val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
}
