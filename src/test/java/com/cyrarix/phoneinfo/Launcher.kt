/*
 * Runs a scripted app session inside one Robolectric test. Each of ten rounds lets real and
 * virtual time pass, taps the texts it can find, answers a new permission request and moves on to
 * any activity that was started. The current activity, the remaining taps and the last answered
 * request carry over from round to round. After the rounds it prints the visible texts and draws
 * the screen, with any showing dialog on top, into a PNG.
 */
package com.cyrarix.phoneinfo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app the way Android does: `mvn test -Dtest=Launcher [-Dlaunch=AdSplashActivity]
 * [-Dtap=text,text]`. It starts the launcher activity, taps the views showing the given texts (in
 * order, once each, as they appear), allows each permission the app asks for, follows each
 * activity that the app starts, then prints the texts on screen and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun launch() {
        // The class name is built as package plus simple name, so the activity must sit directly
        // in the app package.
        val name = System.getProperty("launch") ?: "SplashActivity"
        val pkg = ApplicationProvider.getApplicationContext<Application>().packageName
        val intent = Intent().setClassName(pkg, "$pkg.$name")
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        var answered: Any? = null
        val taps = System.getProperty("tap")?.split(",")?.toMutableList() ?: mutableListOf()
        repeat(10) {
            Thread.sleep(500) // answers from the network and other threads come in real time
            // After the real-time pause, three seconds of virtual time run on the main looper so
            // delayed posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // Tapping stops for this round as soon as the next text is not on screen and resumes
            // in a later round; a showing dialog is searched before the activity.
            while (taps.isNotEmpty()) {
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                val view = listOfNotNull(dialog, activity.window.decorView).firstNotNullOfOrNull { find(it, taps[0]) } ?: break
                view.performClick()
                taps.removeAt(0)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The identity check against answered makes each request get granted and reported only
            // once, however many rounds still see it.
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            // With no started activity, or one without a component, this round ends here.
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            val cls = next.component?.className ?: return@repeat
            // The new activity gets the intent it was started with and becomes the one later
            // rounds inspect.
            activity = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity::class.java), next).setup().get()
        }
        println("== ${activity.javaClass.name}")
        val decor = activity.window.decorView
        printTexts(decor)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        dialog?.window?.decorView?.let { println("== dialog"); printTexts(it) }
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the decor was never
        // laid out.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { view ->
            canvas.translate(((decor.width - view.width) / 2).toFloat(), ((decor.height - view.height) / 2).toFloat())
            view.draw(canvas)
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }

    /**
     * Searches depth-first in child order and skips views that are not shown; the first TextView
     * whose whole text equals the given text wins.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Skips hidden subtrees entirely and prints only non-blank texts.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
