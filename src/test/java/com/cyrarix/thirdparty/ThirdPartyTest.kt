/*
 * Robolectric tests for the third-party ad screens. Each test builds MainActivity with a
 * PluginActivityBean whose pluginPath names the page, expects it to finish and start the matching
 * screen, then builds that screen from the recorded intent. Buttons are clicked directly, and the
 * main looper's clock is then advanced by fixed times so that posted and delayed callbacks run
 * before the asserts. The results are read from logs under each screen's TAG, from toasts, from
 * container child counts and from screen fields.
 */
package com.cyrarix.thirdparty

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_router.Router
import com.cyrarix.thirdparty.ui.ThirdPartyBannerAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartyEncourageAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartyInterstitialAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartyNativeExpressAdActivity
import com.cyrarix.thirdparty.ui.ThirdPartySplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class ThirdPartyTest {

    /** Starts the module's MainActivity with the page's pluginPath and opens the screen it starts. */
    private fun <T : Activity> open(path: String, screen: Class<T>): T {
        val bean = PluginActivityBean(itemName = path, pluginPath = path, className = Router.ActivityKeys.THIRD_PARTY, type = "native")
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("data", bean)).setup().get()
        // After setup, MainActivity must already be finishing and must have started the screen's
        // class; building the screen from that same intent keeps whatever extras MainActivity put
        // on it.
        assertTrue(main.isFinishing)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, started.component?.className)
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    /**
     * idleFor moves the main looper's clock forward by ms and runs each task due by then; without
     * it, delayed callbacks never run inside a test.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun click(activity: Activity, id: Int) = activity.findViewById<Button>(id).performClick()

    @Test
    fun bannerLoadsIntoContainerAndCloses() {
        val activity = open("banner_ad", ThirdPartyBannerAdActivity::class.java)
        click(activity, R.id.loadAdButton)
        idle(500)
        // Passes only if an onADReceive entry was logged under the banner screen's TAG within the
        // 500 ms.
        assertTrue(ShadowLog.getLogsForTag(ThirdPartyBannerAdActivity.TAG).any { it.msg == "onADReceive" })
        val container = activity.findViewById<ViewGroup>(R.id.bannerContainer)
        assertEquals(1, container.childCount)
        click(activity, R.id.closeAdButton)
        assertEquals(0, container.childCount)
    }

    @Test
    fun rewardVideoLoadsShowsAndRewards() {
        val activity = open("encourage_ad", ThirdPartyEncourageAdActivity::class.java)
        click(activity, R.id.loadAdButton)
        idle(500)
        // videoCached is read straight off the screen object, so the test needs that field to be
        // reachable; it must be true before the show button is clicked.
        assertTrue(activity.videoCached)
        click(activity, R.id.showAdButton)
        idle(6000)
        assertTrue(ShadowLog.getLogsForTag(ThirdPartyEncourageAdActivity.TAG).any { it.msg.startsWith("onReward") })
    }

    @Test
    fun interstitialShowsOnlyOnceRendered() {
        val activity = open("interstitial_ad", ThirdPartyInterstitialAdActivity::class.java)
        click(activity, R.id.showAdButton)
        // A show before any load must be refused with this toast. getTextOfLatestToast gives only
        // the most recent toast, so the next assert sees the load message only if loading showed a
        // new toast.
        assertEquals("请加载广告并渲染成功后再进行展示 ！ ", ShadowToast.getTextOfLatestToast())
        click(activity, R.id.loadAdButton)
        idle(500)
        assertEquals("加载完成", ShadowToast.getTextOfLatestToast())
        click(activity, R.id.showAdButton)
        idle(100)
        assertTrue(ShadowLog.getLogsForTag(ThirdPartyInterstitialAdActivity.TAG).any { it.msg == "onADOpened" })
    }

    @Test
    fun interstitialLoadsAgainAfterARenderFailure() {
        val activity = open("interstitial_ad", ThirdPartyInterstitialAdActivity::class.java)
        click(activity, R.id.loadAdButton)
        idle(500)
        // onRenderFail is called directly to stand for a failed render; the test then requires
        // that a second load succeeds and that a show still opens the ad.
        activity.onRenderFail()
        click(activity, R.id.loadAdButton)
        idle(500)
        click(activity, R.id.showAdButton)
        idle(100)
        assertTrue(ShadowLog.getLogsForTag(ThirdPartyInterstitialAdActivity.TAG).any { it.msg == "onADOpened" })
    }

    @Test
    fun nativeExpressAddsOneRenderedView() {
        val activity = open("native_express_ad", ThirdPartyNativeExpressAdActivity::class.java)
        click(activity, R.id.loadAdButton)
        idle(500)
        // One successful load must add exactly one rendered view; a second child would mean an old
        // view was kept or the view was added twice.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.bannerContainer).childCount)
    }

    @Test
    fun splashShowsInContainerThenFinishes() {
        val activity = open("splash_ad", ThirdPartySplashActivity::class.java)
        // No button is needed here: after 500 ms the splash view must sit in splash_container, and
        // the further 6000 ms must bring the screen to finish itself.
        idle(500)
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.splash_container).childCount)
        idle(6000)
        assertTrue(activity.isFinishing)
    }
}
