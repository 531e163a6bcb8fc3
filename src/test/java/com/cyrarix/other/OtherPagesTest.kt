package com.cyrarix.other

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.ui.CollapsingToolBarLayoutFragment
import com.cyrarix.other.ui.DataBindingEditTextFragment
import com.cyrarix.other.ui.DataBindingFragment
import com.cyrarix.other.ui.DataBindingMultiListFragment
import com.cyrarix.other.ui.DragRecyclerViewFragment
import com.cyrarix.other.ui.calculator.CalculatorFragment
import com.cyrarix.other.ui.discord.DiscordFragment
import com.cyrarix.other.ui.wechat.WechatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtherPagesTest {

    private fun open(path: String): MainActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("data", PluginActivityBean(itemName = path, pluginPath = path, className = "modules/other", codeUrl = "http://127.0.0.1/code"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun page(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun eachPageOpensFromItsPluginPath() {
        mapOf(
            "fragment_beautiful_calculator" to CalculatorFragment::class.java,
            "fragment_databinding" to DataBindingFragment::class.java,
            "fragment_mutli_list_databinding" to DataBindingMultiListFragment::class.java,
            "fragment_edittext_databinding" to DataBindingEditTextFragment::class.java,
            "drag_recyclerview" to DragRecyclerViewFragment::class.java,
            "fragment_collapsing_toolbar_layout" to CollapsingToolBarLayoutFragment::class.java,
            "fragment_wechat" to WechatFragment::class.java,
            "fragment_discord" to DiscordFragment::class.java,
        ).forEach { (path, cls) ->
            val fragment = page(open(path))
            assertEquals(path, cls, fragment.javaClass)
            assertTrue(path, fragment.view != null)
        }
    }

    @Test
    fun unknownPathToastsAndCloses() {
        val activity = open("no_such_page")
        assertTrue(activity.isFinishing)
        assertEquals("请升级最新版本使用该功能", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun calculatorKeepsPrecedenceAndAcClears() {
        val activity = open("fragment_beautiful_calculator")
        val edit = activity.findViewById<EditText>(R.id.editSentence)
        val result = activity.findViewById<TextView>(R.id.result)
        // The keys the calculator's buttons send to the focused expression field (the test's key
        // map has no numpad, so '+' comes from KEYCODE_PLUS).
        for (code in listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PLUS, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_3)) {
            edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("1+2x3", edit.text.toString())
        assertEquals("7", result.text.toString())
        activity.findViewById<View>(R.id.equal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7", edit.text.toString())
        activity.findViewById<View>(R.id.clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", edit.text.toString())
        assertEquals("", result.text.toString())
    }
}
