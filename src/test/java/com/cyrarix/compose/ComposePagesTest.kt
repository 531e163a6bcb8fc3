/*
 * Robolectric tests for the compose demo pages, each opened in MainActivity through a
 * PluginActivityBean whose pluginPath selects the page. The first test checks that every page
 * shows its title and one text of its own, that the source button starts a VIEW intent for
 * codeUrl, and that flow_operation fills its lists. The second drives a list click, a tab switch,
 * a tap and a drag, an added list item, media playback through play, progress and pause, and a
 * pull to refresh.
 */
package com.cyrarix.compose

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.compose.viewmodel.MediaPlayerViewModel
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class ComposePagesTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Every page opens with the same className and native type; only the path and the optional
     * source link change. The item name becomes the on-screen title that the tests look for.
     */
    private fun open(path: String, codeUrl: String = ""): ActivityScenario<MainActivity> {
        val bean = PluginActivityBean(itemName = "页面 $path", pluginPath = path, className = "modules/compose",
            type = "native", codeUrl = codeUrl)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("data", bean)
        return ActivityScenario.launch(intent)
    }

    @Test
    fun eachPageShowsItsOwnContent() {
        val pages = linkedMapOf(
            "bottom_tab" to "Home Page", "layout" to "这是drawerContent", "gesture" to "单击 / 双击 / 长按",
            "list" to "布局", "text" to "粗体文字", "media_player" to "00:00/00:00", "list_refresh" to "布局 刷新 0 次",
            "flow_request" to "测试添加 item", "flow_operation" to "原数据:", "custom_layout" to "Custom Layout",
            "animation" to "AnimatedVisibility", "image" to "页面 image", "canvas" to "页面 canvas"
        )
        // use closes each scenario before the next one opens, so only one MainActivity is alive
        // while its texts are searched.
        pages.forEach { (path, text) ->
            open(path).use {
                rule.onNodeWithText("页面 $path").assertExists()
                rule.onNodeWithText(text).assertExists()
            }
        }
        open("canvas", codeUrl = "https://example.org/src").use {
            rule.onNodeWithContentDescription("Canvas").assertExists()
            // The click must start a VIEW intent on codeUrl, which the shadow records instead of
            // opening a browser.
            rule.onNodeWithText("查看源码").performClick()
            it.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW to "https://example.org/src", started.action to started.dataString)
            }
        }
        open("flow_operation").use {
            // Banner1 stands in the original list and in the id = 1 list.
            rule.waitUntil(5000) { rule.onAllNodesWithText("id:1, text:Banner1").fetchSemanticsNodes().size == 2 }
        }
    }

    @Test
    fun clicksAndGesturesChangeWhatShows() {
        open("list").use {
            rule.onNodeWithText("布局").performClick()
            // The list item reports its click as a toast, read back from Robolectric's toast
            // shadow.
            assertEquals("布局 clicked !", ShadowToast.getTextOfLatestToast())
        }
        open("bottom_tab").use {
            rule.onNodeWithText("发现").performClick()
            rule.onNodeWithText("Find Page").assertExists()
        }
        open("gesture").use {
            rule.onNodeWithText("单击 / 双击 / 长按").performClick()
            // The single-tap toast is waited for rather than asserted at once, so it may arrive
            // late.
            rule.waitUntil(3000) { ShadowToast.getTextOfLatestToast() == "单击" }
            // The drag starts at the label's left edge and moves 200 px right and 20 px down over
            // 300 ms; once the page shows the new offset, the zero label must be gone.
            rule.onNodeWithText("x: 0, y: 0").performTouchInput { swipe(Offset(left, centerY), Offset(left + 200f, centerY + 20f), 300) }
            rule.onNodeWithText("x: 0, y: 0").assertDoesNotExist()
        }
        open("flow_request").use {
            // The page first shows loading text, and the button is clicked only after all of it is
            // gone.
            rule.waitUntil(5000) { rule.onAllNodesWithText("Loading...").fetchSemanticsNodes().size == 0 }
            rule.onNodeWithText("测试添加 item").performClick()
            // performScrollToNode fails if no New Item is in the scrollable list, so this line is
            // the check that the click added one.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("New Item"))
        }
        // The device's decoder: the raw sound lasts 5 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        // The player is captured inside onActivity so that its state can still be read after the
        // scenario closes.
        var player: MediaPlayer? = null
        open("media_player").use {
            // The page's last clickable node is clicked to start playback, and again later to
            // pause it; after the first click, the 5 s length shows as 00:05.
            rule.onAllNodes(hasClickAction()).onLast().performClick()
            rule.onNodeWithText("00:00/00:05").assertExists()
            // Advancing the main looper by 2 s moves the shadow player's clock, so the shown
            // position must reach 00:02.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            rule.waitUntil(5000) { rule.onAllNodesWithText("00:02/00:05").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(hasClickAction()).onLast().performClick()
            it.onActivity { activity -> player = ViewModelProvider(activity).get(MediaPlayerViewModel::class.java).mediaPlayer }
        }
        // Closing the page releases the paused player too.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        open("list_refresh").use {
            // Dragging 395 px down from just below the top starts the refresh; idling 3 s lets it
            // finish, and the count goes from 0 to 1.
            rule.onNodeWithText("布局 刷新 0 次").performTouchInput {
                swipe(Offset(centerX, top + 5f), Offset(centerX, top + 400f), 300)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            rule.onNodeWithText("布局 刷新 1 次").assertExists()
        }
    }
}
