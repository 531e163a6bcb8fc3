/*
 * Shows a calendar page and prints the selected day under it as a zero-padded yyyy-MM-dd string.
 * The title and the visibility of the right-top link button come from a PluginActivityBean passed
 * in the arguments. initView must bind the views before initData and initEvent run. Both work only
 * through the fields it sets, and every call on them is null-safe, so with unbound views they
 * simply do nothing.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 简单日历
 */
class SimpleCalendarFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    var toolbar: PluginToolBar? = null
    var tv_year_month: TextView? = null
    var calendarView:CalendarView? = null

    private var bean : PluginActivityBean? = null

    override fun resouceId(): Int = R.layout.fragment_simple_calendar

    override fun initView() {
        toolbar = view?.findViewById(R.id.toolbar)
        tv_year_month = view?.findViewById(R.id.tv_year_month)
        calendarView = view?.findViewById(R.id.calendarView)
    }

    override fun initData() {
        // The key "data" must match the one the caller uses. If it is absent, bean stays null, the
        // toolbar keeps its layout title and the right button is left as inflated.
        bean = arguments?.getParcelable<PluginActivityBean>("data")
        bean?.let {
            toolbar?.setTitle(it.itemName)
            // The link button is hidden for a null or empty codeUrl, so openBrowser is only
            // reachable when there is something to parse.
            toolbar?.getRightTopTextView()?.visibility = if (it.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Filling the label here shows the initial selection before any select event has fired.
        updateCurrentYearMonthDay()
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            activity?.finish()
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }
        calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            // Every selection change, whether clicked or not, re-reads the selection rather than
            // using the passed calendar. Out-of-range picks are ignored and leave the label as it
            // was.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                updateCurrentYearMonthDay()
            }
        })
    }

    /**
     * 用默认browser打开
     */
    private fun openBrowser(){

        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW,uri))
        }

    }

    private fun updateCurrentYearMonthDay() {
        // If the view is unbound or nothing is selected, the label keeps its previous text.
        val currentCalendar = calendarView?.selectedCalendar
        currentCalendar?.apply {
            val selectTime = this.timeInMillis
            // Locale.US keeps the digits ASCII whatever the device locale. Month and day are
            // always two digits, for example 3 becomes 03.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val currentDate = format.format(Date(selectTime))
            tv_year_month?.text = currentDate
        }
    }

    override fun onSearchListener(key: String?) {
    }

    override fun updateTitle() {
    }

}
