/*
 * Opens the MotionLayout demo in MainActivity and checks that the bt_anim_curve3 button carries
 * motionLayoutCurve3 to its end state. An off-screen bitmap gives the layout a canvas to draw on
 * about every 16 ms until progress reaches 1. The main looper is then idled, and the test expects
 * progress 1 and the end constraint set.
 */
package com.cyrarix.motionlayout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_router.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MotionLayoutTest {

    @Test
    fun buttonRunsItsMotionLayoutToTheEnd() {
        val bean = PluginActivityBean(itemName = "MotionLayout", className = Router.ActivityKeys.MOTION_LAYOUT, type = "native")
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("data", bean)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val motionLayout = activity.findViewById<MotionLayout>(R.id.motionLayoutCurve3)
        activity.findViewById<View>(R.id.bt_anim_curve3).performClick()
        // MotionLayout advances while it draws, timed by the real clock: draw frames as a screen would.
        val canvas = Canvas(Bitmap.createBitmap(motionLayout.width, motionLayout.height, Bitmap.Config.ARGB_8888))
        // The 20 s deadline stops a stalled transition from hanging the test, which then fails on
        // the progress assertion.
        val deadline = System.currentTimeMillis() + 20000
        while (motionLayout.progress < 1f && System.currentTimeMillis() < deadline) {
            motionLayout.draw(canvas)
            Thread.sleep(16)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The exact 1f is expected because a finished transition is clamped to its end.
        assertEquals(1f, motionLayout.progress)
        assertEquals(R.id.end, motionLayout.currentState)
    }
}
