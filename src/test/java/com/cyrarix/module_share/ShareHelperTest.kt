/*
 * Tests ShareHelper against a Robolectric package manager that offers one text-sharing app,
 * reading back the target intent carried inside the started chooser. An empty image list must
 * still share the text. WeChat moments must receive one image as a single content URI and two as a
 * list, aimed at the moments activity.
 */
package com.cyrarix.module_share

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_share.base.SharePlatforms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class ShareHelperTest {

    private val context = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The one app that takes shared text, and the intent of the chooser that the share starts. */
    private fun shareWith(packageName: String, activity: String, build: ShareHelper.() -> ShareHelper): Intent {
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = activity } }
        // The shadow package manager resolves a text/plain ACTION_SEND only to this one activity,
        // so the share has a known target.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), info)
        // build is the test's lambda applied to the helper as a receiver, so each test adds its
        // images and platforms before show.
        ShareHelper(context).share("分享", "内容", "分享至").build().show()
        // The started activity is the chooser, and the target intent travels in its EXTRA_INTENT.
        return shadowOf(context).nextStartedActivity
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /**
     * The name is written as the file's content so that the returned path points at a real,
     * non-empty file.
     */
    private fun image(name: String) = File(context.filesDir, name).apply { writeText(name) }.path

    @Test
    fun anEmptyImageListSharesTheText() {
        val target = shareWith("com.tencent.mobileqq", SharePlatforms.ShareTypeQQ.type) {
            image(arrayOf()).withPlatforms(SharePlatforms.ShareTypeQQ)
        }
        assertEquals("内容", target.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun momentsGetsImagesAsContentLinks() {
        val one = shareWith("com.tencent.mm", SharePlatforms.ShareTypeWechat.type) {
            image(arrayOf(image("a.jpg"))).withPlatforms(SharePlatforms.ShareTypeWechatMoment)
        }
        assertEquals(SharePlatforms.ShareTypeWechatMoment.type, one.component?.className)
        assertEquals("content", one.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)

        val two = shareWith("com.tencent.mm", SharePlatforms.ShareTypeWechat.type) {
            image(arrayOf(image("a.jpg"), image("b.jpg"))).withPlatforms(SharePlatforms.ShareTypeWechatMoment)
        }
        assertEquals(SharePlatforms.ShareTypeWechatMoment.type, two.component?.className)
        assertEquals(listOf("content", "content"), two.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.map { it.scheme })
    }
}
