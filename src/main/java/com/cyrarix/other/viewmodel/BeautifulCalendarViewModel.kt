/*
 * Turns each calendar selection into one display string, the solar date followed by the lunar
 * month and day, and publishes it through currentYearMonth for data binding. The select listener
 * passes every selection, clicked or not, to updateCurrentYearMonth, and picks outside the range
 * do nothing.
 */
package com.cyrarix.other.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.LunarCalendar
import com.haibin.calendarview.LunarUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BeautifulCalendarViewModel : ViewModel() {
    val bindOnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {

        }

        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            updateCurrentYearMonth(calendar)
        }

    }

    fun updateCurrentYearMonth(calendar: Calendar?) {
        // A null selection leaves the previous text unchanged.
        if (calendar == null) return
        val solar =
            SimpleDateFormat("yyyy年M月d日", Locale.US).format(Date(calendar.timeInMillis))
        // Index 1 of the solarToLunar result feeds the month name, and indices 1 and 2 feed
        // numToChinese, each with the selected day's leapMonth flag.
        val lunarDate = LunarUtil.solarToLunar(calendar.year, calendar.month, calendar.day)
        val lunarYearMonth =
            LunarCalendar.numToChineseMonth(
                lunarDate[1],
                calendar.leapMonth
            ) + LunarCalendar.numToChinese(
                lunarDate[1],
                lunarDate[2],
                calendar.leapMonth
            )
        currentYearMonth.set("$solar (农历$lunarYearMonth)")
    }

    val currentYearMonth = ObservableField<String>("")
}
