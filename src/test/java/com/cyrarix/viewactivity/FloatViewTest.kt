/*
 * Robolectric tests for the floating window. The first feeds six window-change accessibility
 * events into WindowChangeDetectingService and checks that an expanded FloatView lists MAX_SIZE of
 * them, newest first. The second adds a FloatView through FloatWindowManager and checks that a tap
 * without movement leaves the window's layout position at 0, 0. Each test releases the view at its
 * end.
 */
package com.cyrarix.viewactivity

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.viewactivity.service.WindowChangeDetectingService
import com.cyrarix.viewactivity.widget.FloatView
import com.cyrarix.viewactivity.windowmanager.FloatWindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class FloatViewTest {

    /**
     * Builds the TYPE_WINDOW_STATE_CHANGED event that the system sends when a window comes to the
     * front, using the given package and class names.
     */
    private fun windowChanged(pkg: String, cls: String) = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
        packageName = pkg
        className = cls
    }

    @Test
    fun windowChangesReachTheExpandedListNewestFirst() {
        val floatView = FloatView(ApplicationProvider.getApplicationContext())
        // Clicking iv_down expands the view before any event arrives; the assert on the list's
        // visibility below depends on this.
        floatView.findViewById<View>(R.id.iv_down).performClick()
        val service = Robolectric.setupService(WindowChangeDetectingService::class.java)
        for (i in 1..6) service.onAccessibilityEvent(windowChanged("com.example.app$i", "com.example.app$i.Main"))
        // Measuring at most 1080 wide with an unbounded height, then laying out, makes the
        // RecyclerView create its rows, so getChildAt(0) is not null.
        floatView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        floatView.layout(0, 0, floatView.measuredWidth, floatView.measuredHeight)
        val list = floatView.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(WindowChangeDetectingService.MAX_SIZE, list.adapter?.itemCount)
        val first = list.getChildAt(0)
        assertEquals("com.example.app6", first.findViewById<TextView>(R.id.tvPackage).text.toString())
        // The class is shown relative to its package: for example, com.example.app6.Main becomes
        // com.example.app6/.Main.
        assertEquals("com.example.app6/.Main", first.findViewById<TextView>(R.id.tvClassName).text.toString())
        floatView.release()
    }

    @Test
    fun aTapLeavesTheFloatWindowInPlace() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = FloatWindowManager()
        val floatView = FloatView(context)
        assertTrue(manager.addView(floatView))
        val statusBar = context.resources.getDimensionPixelSize(context.resources.getIdentifier("status_bar_height", "dimen", "android"))
        // The window sits at (0, 0) below the status bar; the finger touches 30, 40 inside it.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, 30f, 40f + statusBar, 0)
            // offsetLocation shifts only the local y back by the status bar height, leaving the
            // raw y unchanged, so raw y and local y differ by statusBar as they do on a device.
            event.offsetLocation(0f, -statusBar.toFloat())
            floatView.dispatchTouchEvent(event)
        }
        // A drag would change wmParams x and y; with equal down and up points, both must stay at
        // 0.
        assertEquals(0 to 0, manager.wmParams?.x to manager.wmParams?.y)
        manager.removeView(floatView)
        floatView.release()
    }
}
