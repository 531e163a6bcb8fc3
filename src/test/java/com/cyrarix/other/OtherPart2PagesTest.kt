package com.cyrarix.other

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cyrarix.other.ui.HtmlGetContentFragment
import com.cyrarix.other.ui.RangeCalendarFragment
import com.cyrarix.other.ui.SimpleCalendarFragment
import com.cyrarix.other.ui.SoftInputSwitchFragment
import com.cyrarix.other.ui.widget.functions.Function1Fragment
import com.cyrarix.sdk_richeditor.RichEditor
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate

/** Hosts one page of the other module, as other/MainActivity's navigation host would. */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class OtherPart2PagesTest {

    private fun host(fragment: Fragment): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Taps the cell (column 0..6 from Sunday, row 0..5) of the month page; returns its date. */
    private fun tapCell(activity: HostActivity, column: Int, row: Int): LocalDate {
        val page = activity.findViewById<CalendarView>(R.id.calendarView).getChildAt(1)
        val x = page.width / 7f * (column + 0.5f)
        val y = page.height / 6f * (row + 0.5f)
        val time = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        val first = LocalDate.now().withDayOfMonth(1)
        return first.minusDays((first.dayOfWeek.value % 7).toLong()).plusDays(row * 7L + column)
    }

    @Test
    fun pickingADateShowsIt() {
        val activity = host(SimpleCalendarFragment())
        val date = tapCell(activity, 3, 2)
        assertEquals(date.toString(), activity.findViewById<TextView>(R.id.tv_year_month).text.toString())
    }

    @Test
    fun aRangeShowsItsEnds() {
        val activity = host(RangeCalendarFragment())
        val start = tapCell(activity, 1, 1)
        val end = tapCell(activity, 4, 3)
        assertEquals(start.toString(), activity.findViewById<TextView>(R.id.tv_start_year_month).text.toString())
        assertEquals(end.toString(), activity.findViewById<TextView>(R.id.tv_end_year_month).text.toString())
    }

    @Test
    fun aFunctionButtonShowsItsPanel() {
        val fragment = SoftInputSwitchFragment()
        val activity = host(fragment)
        activity.findViewById<View>(R.id.btn_funcion1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.function_container).visibility)
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.function_container) is Function1Fragment)
        // back closes the panel first
        fragment.backAction(true)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.function_container).visibility)
    }

    @Test
    fun getContentReturnsTheHtmlAndALinkOpens() {
        val activity = host(HtmlGetContentFragment())
        val editor = activity.findViewById<RichEditor>(R.id.webview)
        val html = "<div id='target'>nidaye<a href='http://www.baidu.com'>baidu</a></div>"
        assertEquals(html, editor.html)
        activity.findViewById<View>(R.id.bt_get_content).performClick()
        var content: String? = null
        editor.html2arr(editor.html!!) { content = it }
        assertEquals(html, content)
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "http://www.baidu.com")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://www.baidu.com", intent.dataString)
    }
}
