/*
 * Lets layouts set a calendar selection listener through the bindCalendarView attribute, passing
 * it straight to the CalendarView.
 */
package com.cyrarix.other.ui.calendar

import androidx.databinding.BindingAdapter
import com.haibin.calendarview.CalendarView

@BindingAdapter(requireAll = false, value = ["bindCalendarView"])
fun bindCalendarView(
    calendarView: CalendarView,
    onCalendarSelectListener: CalendarView.OnCalendarSelectListener
) {
    calendarView.setOnCalendarSelectListener(onCalendarSelectListener)
}
