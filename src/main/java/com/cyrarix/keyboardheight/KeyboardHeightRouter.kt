/*
 * Opens this module's main screen from BaseApplication.INSTANCE rather than from an Activity,
 * which is why FLAG_ACTIVITY_NEW_TASK is added.
 */
package com.cyrarix.keyboardheight

import android.content.Intent
import com.cyrarix.module_plugin_base.BaseApplication

public object KeyboardHeightRouter {
    fun startMainActivity(){
        val context = BaseApplication.INSTANCE
        context.startActivity(
            Intent(context, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }
}
