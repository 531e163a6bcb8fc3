/*
 * Opens the keyboard height demo in MainActivity through its router key and checks that each
 * screen-size label is filled.
 */
package com.cyrarix.keyboardheight

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_router.Router
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class KeyboardHeightTest {

    @Test
    fun showsScreenSizesAndVisibleFrame() {
        val bean = PluginActivityBean(itemName = "键盘高度", className = Router.ActivityKeys.KEYBOARD_CALC, type = "native")
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("data", bean)).setup().get()
        // Idling runs work the activity posted to the main looper, so labels set after setup are
        // filled before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Both sizes must read as width x height with positive numbers and no leading zero, such
        // as 320x470; a 0 in either place fails.
        assertTrue(text(R.id.tv_screen_size).matches(Regex("[1-9]\\d*x[1-9]\\d*")))
        assertTrue(text(R.id.tv_screen_real_size).matches(Regex("[1-9]\\d*x[1-9]\\d*")))
        // The visible frame is only checked for a leading parenthesis, and the navigation text
        // only for being non-empty.
        assertTrue(text(R.id.tv_screen_display_size).startsWith("("))
        assertTrue(text(R.id.tv_virtual_navigation_exist).isNotEmpty())
    }
}
