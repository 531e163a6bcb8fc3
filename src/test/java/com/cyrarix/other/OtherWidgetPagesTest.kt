/*
 * Robolectric tests for the calendar, soft-input panel and rich-editor pages of the other module,
 * each started with openPage. tapCell taps a month cell by coordinates and works out from today's
 * month which date that cell holds, so the calendar tests compare page text with LocalDate
 * strings. The panel tests check that the toolbar back image and the system back close the
 * function panel before the activity is allowed to finish.
 */
package com.cyrarix.other

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cyrarix.other.ui.widget.functions.Function1Fragment
import com.cyrarix.sdk_richeditor.RichEditor
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class OtherWidgetPagesTest {

    /** Taps the cell (column 0..6 from Sunday, row 0..5) of the month page; returns its date. */
    private fun tapCell(activity: MainActivity, column: Int, row: Int): LocalDate {
        // Child 1 of the CalendarView is taken as the month page. x and y aim at the centre of the
        // chosen cell, splitting the page into 7 columns and 6 rows.
        val page = activity.findViewById<CalendarView>(R.id.calendarView).getChildAt(1)
        val x = page.width / 7f * (column + 0.5f)
        val y = page.height / 6f * (row + 0.5f)
        // Down and up share the same down time and are 50 ms apart, so the page sees a short tap
        // at one point.
        val time = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        val first = LocalDate.now().withDayOfMonth(1)
        // The date steps back from the 1st to the Sunday on or before it; Sunday's value 7 mod 7
        // gives 0. It then adds whole weeks for the row plus the column. Example: if the 1st is a
        // Wednesday (value 3), the grid starts three days earlier; column 3, row 2 adds 17 days,
        // which lands on the 15th.
        return first.minusDays((first.dayOfWeek.value % 7).toLong()).plusDays(row * 7L + column)
    }

    @Test
    fun pickingADateShowsIt() {
        val activity = openPage("simple_calendar")
        val date = tapCell(activity, 3, 2)
        // The picked date must appear in tv_year_month in ISO form, as LocalDate.toString() gives
        // it.
        assertEquals(date.toString(), activity.findViewById<TextView>(R.id.tv_year_month).text.toString())
    }

    @Test
    fun aRangeShowsItsEnds() {
        val activity = openPage("range_calendar")
        // The first tap sets the start of the range and the second tap sets its end.
        val start = tapCell(activity, 1, 1)
        val end = tapCell(activity, 4, 3)
        assertEquals(start.toString(), activity.findViewById<TextView>(R.id.tv_start_year_month).text.toString())
        assertEquals(end.toString(), activity.findViewById<TextView>(R.id.tv_end_year_month).text.toString())
    }

    @Test
    fun multiSelectListsThePickedDatesAndToastsPastItsMaximum() {
        val activity = openPage("multi_calendar")
        val dates = (0 until 5).map { tapCell(activity, it, 2) }
        // The five dates picked in row 2 are listed in tap order, each followed by CR LF.
        assertEquals(dates.joinToString("") { "$it\r\n" }, activity.findViewById<TextView>(R.id.tv_multi_select).text.toString())
        // A sixth pick must be refused with the out-of-size toast.
        tapCell(activity, 5, 2)
        assertEquals("onMultiSelectOutOfSize", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFunctionButtonShowsItsPanel() {
        for (path in listOf("softinput_switch_fragment", "softinput_switch_fragment2")) {
            val activity = openPage(path)
            activity.findViewById<View>(R.id.btn_funcion1).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(path, View.VISIBLE, activity.findViewById<View>(R.id.function_container).visibility)
            // The panel is a Function1Fragment placed in function_container through the page's
            // child fragment manager.
            assertTrue(path, page(activity).childFragmentManager.findFragmentById(R.id.function_container) is Function1Fragment)
            val content = activity.findViewById<View>(R.id.tvContent)
            // This is the content height while the panel is open. The second page must give this
            // room back when the panel closes.
            val shrunk = content.layoutParams.height
            // the toolbar's back closes the panel first
            activity.findViewById<View>(R.id.imgBack).performClick()
            assertEquals(path, View.GONE, activity.findViewById<View>(R.id.function_container).visibility)
            // the second page shrinks its content for the panel and gives the room back on closing
            if (path == "softinput_switch_fragment2") assertTrue(path, content.layoutParams.height > shrunk)
            // Closing the panel must leave the activity running.
            assertFalse(path, activity.isFinishing)
        }
    }

    @Test
    fun systemBackClosesThePanelFirstThenLeaves() {
        val activity = openPage("softinput_switch_fragment")
        activity.findViewById<View>(R.id.btn_funcion1).performClick()
        ShadowLooper.idleMainLooper()
        // The first system back only hides the panel. The second back, with no panel open,
        // finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.function_container).visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun getContentReturnsTheHtmlAndALinkOpens() {
        val activity = openPage("html_get_content_fragment")
        val editor = activity.findViewById<RichEditor>(R.id.webview)
        val html = "<div id='target'>nidaye<a href='http://www.baidu.com'>baidu</a></div>"
        // The editor starts with this markup already loaded.
        assertEquals(html, editor.html)
        activity.findViewById<View>(R.id.bt_get_content).performClick()
        var content: String? = null
        // The assertion right after the call expects html2arr to have delivered its result to the
        // callback by then, unchanged from the editor's HTML.
        editor.html2arr(editor.html!!) { content = it }
        assertEquals(html, content)
        // Offering a link to the editor's WebViewClient must start an ACTION_VIEW intent carrying
        // that URL.
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "http://www.baidu.com")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://www.baidu.com", intent.dataString)
    }
}
