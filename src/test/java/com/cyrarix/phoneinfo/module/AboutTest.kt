/*
 * Tests the About screen and the update flow of MainPresenter under Robolectric. Row taps are
 * checked through the shadow's queue of started activities, one entry read per tap, so each
 * assertion sees the intent of the click just before it. The update tests start their own
 * StubServer on a free port, point the phoneinfo.server property at it and clear it again in
 * finally. The failure test adds a raw socket that sends a cut-short file.
 */
package com.cyrarix.phoneinfo.module

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.cyrarix.phoneinfo.waitFor
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.widget.AboutItemText
import com.cyrarix.phoneinfo.MainActivity
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.common.WebViewActivity
import com.cyrarix.phoneinfo.presenter.MainPresenter
import com.cyrarix.phoneinfo.utils.SPRepository
import com.cyrarix.phoneinfo.utils.VersionHelper
import com.cyrarix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import kotlin.concurrent.thread

@OptIn(ExperimentalUnitApi::class)
@RunWith(AndroidJUnit4::class)
class AboutTest {

    private fun row(activity: AboutActivity, id: Int) = activity.findViewById<AboutItemText>(id)

    @Test
    fun aboutShowsVersionAndEachRowStartsWhatItNames() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version row shows the version name of the test build.
        assertEquals("1.0.0", row(about, R.id.version).valueView.text.toString())

        row(about, R.id.version_intro).performClick()
        assertEquals(VersionIntroduceActivity::class.java.name, shadowOf(about).nextStartedActivity.component?.className)

        row(about, R.id.email).performClick()
        val mail = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The email row sends ACTION_SENDTO with a mailto URI built from the about_email string.
        assertEquals("mailto:" + about.getString(R.string.about_email), mail.dataString)
        row(about, R.id.contact).performClick()
        assertTrue(shadowOf(about).nextStartedActivity.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("意见反馈"))

        val wechat = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "com.tencent.mm.ui.tools.ShareImgUI" }
        }
        // Registers one app that takes a text/plain ACTION_SEND; the share row's intent then wraps
        // an inner intent addressed straight to that component and carrying the
        // about_share_content text.
        shadowOf(about.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), wechat)
        row(about, R.id.share).performClick()
        val target = shadowOf(about).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), target.component)
        assertEquals(about.getString(R.string.about_share_content), target.getStringExtra(Intent.EXTRA_TEXT))

        about.findViewById<TextView>(R.id.privacy).performClick()
        // This start is read from the application's queue, not the activity's.
        val web = shadowOf(about.application).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("privacy.html", web.getStringExtra(WebViewActivity.KEY_URL))
    }

    @Test
    fun privacyLinkOfTheAlertOpensThePrivacyPage() {
        // With alertStatus false, MainActivity shows the privacy alert during setup.
        SPRepository.INSTANCE.alertStatus = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtContent)
        val text = content.text as Spanned
        val start = text.toString().indexOf("《隐私政策》")
        // Finds the ClickableSpan covering the first character of the policy title in the alert
        // text and calls its onClick, as a tap on that link would.
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(content)

        val intent = shadowOf(main.application).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", web.supportActionBar?.title)
        // WebViewActivity loads privacy.html from the app assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // agreeing needs the box ticked first
        val alert = ShadowDialog.getLatestDialog()
        alert.findViewById<View>(R.id.txtAgree).performClick()
        assertTrue(alert.isShowing)
        alert.findViewById<CheckBox>(R.id.cbxPrivacy).performClick()
        alert.findViewById<View>(R.id.txtAgree).performClick()
        // Once the box is ticked, agree dismisses the alert and stores alertStatus true; the test
        // then sets it back to false.
        assertFalse(alert.isShowing)
        assertTrue(SPRepository.INSTANCE.alertStatus)
        SPRepository.INSTANCE.alertStatus = false
    }

    @Test
    fun updateCheckAsksTheServerAndOffersNoUpdate() {
        val server = StubServer.start(0)
        try {
            // The update code reads the server address from this property.
            System.setProperty("phoneinfo.server", "http://127.0.0.1:${server.address.port}/")
            SPRepository.INSTANCE.alertStatus = true
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

            val presenter = MainPresenter(about)
            presenter.checkUpdate(about)
            // checkUpdate answers on another thread, so the test waits for mUpgradeBean; the
            // server reports version 2.0.0.
            waitFor { presenter.mUpgradeBean != null }
            assertEquals("2.0.0", presenter.mUpgradeBean?.version)

            row(about, R.id.newVersionTips).performClick()
            waitFor { row(about, R.id.newVersionTips).valueView.text.isNotEmpty() }
            assertEquals("已是最新版本", row(about, R.id.newVersionTips).valueView.text.toString())
            // the blank version pattern never finds a newer version, so nothing is offered
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            // lastUpdateCheckTime stays 0, so no check time was stored.
            assertEquals(0L, SPRepository.INSTANCE.lastUpdateCheckTime)
        } finally {
            // Cleanup runs even when an assertion fails, so later tests do not reach a stopped
            // server or keep this alertStatus.
            System.clearProperty("phoneinfo.server")
            SPRepository.INSTANCE.alertStatus = false
            server.stop(0)
        }
    }

    @Test
    fun upgradeDialogDownloadsThenInstallsOnceAllowed() {
        val server = StubServer.start(0)
        try {
            System.setProperty("phoneinfo.server", "http://127.0.0.1:${server.address.port}/")
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            val presenter = MainPresenter(about)
            // showDialog downloads the given path from the server and then starts an activity for
            // result with request code 101.
            presenter.showDialog(about, "/files/upgrade/upgrade.apk")
            waitFor { shadowOf(about).peekNextStartedActivityForResult() != null }
            assertEquals(101, shadowOf(about).nextStartedActivityForResult.requestCode)
            // Drains any other started activities so the next one read is the one started after
            // the result.
            while (shadowOf(about).nextStartedActivity != null) continue
            // the user allows installing from this app
            presenter.onActivityResult(101, android.app.Activity.RESULT_OK, null)
            val install = shadowOf(about).nextStartedActivity
            // Allowing it starts the install with a content URI for the downloaded file.
            assertEquals("content://com.example.phoneinfo.fileprovider/files/upgrade.apk", install.dataString)
        } finally {
            System.clearProperty("phoneinfo.server")
            server.stop(0)
        }
    }

    @Test
    fun aFailedUpgradeDownloadSaysSoAndInstallsNothing() {
        val server = StubServer.start(0)
        // a host that drops the connection partway through the file
        val cut = ServerSocket(0)
        thread {
            runCatching {
                // Accepts one connection, reads the request, then announces 100000 bytes but sends
                // only seven and closes, so the download ends early; runCatching swallows the
                // error if the socket is closed before anyone connects.
                cut.accept().use {
                    it.getInputStream().read(ByteArray(8192))
                    it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\npartial".toByteArray())
                }
            }
        }
        try {
            System.setProperty("phoneinfo.server", "http://127.0.0.1:${server.address.port}/")
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            // Toast counts are compared with this baseline, so toasts from earlier work do not
            // count.
            val toasts = ShadowToast.shownToastCount()
            // no such file: the server answers 404
            assertNull(VersionHelper.downloadApk("/files/upgrade/missing.apk"))
            MainPresenter(about).showDialog(about, "/files/upgrade/missing.apk")
            waitFor { ShadowToast.shownToastCount() == toasts + 1 }
            MainPresenter(about).showDialog(about, "http://127.0.0.1:${cut.localPort}/upgrade.apk")
            // Each failed download shows exactly one toast, first for the 404 and then for the cut
            // transfer.
            waitFor { ShadowToast.shownToastCount() == toasts + 2 }
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
            // After a failed download nothing is started for result.
            assertNull(shadowOf(about).peekNextStartedActivityForResult())
        } finally {
            System.clearProperty("phoneinfo.server")
            server.stop(0)
            cut.close()
        }
    }
}
