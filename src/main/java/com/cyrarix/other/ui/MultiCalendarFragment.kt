/*
 * Multi-date selection screen. It has a toolbar titled from the "data" PluginActivityBean
 * argument, a CalendarView, a year-month label and a text listing the picked days. initView finds
 * the views. initData reads the argument, sets the title and the source-link visibility, and
 * writes the starting month. initEvent wires the back button, the source link, month changes and
 * the multi-select callbacks. Each new selection rebuilds the list from the view's
 * multiSelectCalendars rather than tracking changes, and every view call is skipped if its lookup
 * returned null.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 多日期选择Fragment
 */
class MultiCalendarFragment(delayInit:Boolean = false) : BaseFragment(delayInit) {
    var calendarView: CalendarView? = null
    var toolbar: PluginToolBar? = null
    var tv_year_month: TextView? = null
    var tv_multi_select: TextView? = null
    /**
     * Read from the "data" argument in initData; it stays null without that argument, which leaves
     * the title unset and makes openBrowser do nothing.
     */
    private var bean: PluginActivityBean? = null
    override fun resouceId(): Int {
        return R.layout.fragment_multi_calendar
    }

    override fun initView() {
        toolbar = view?.findViewById(R.id.toolbar)
        tv_year_month = view?.findViewById(R.id.tv_year_month)
        tv_multi_select = view?.findViewById(R.id.tv_multi_select)
        calendarView = view?.findViewById(R.id.calendarView)
    }

    override fun initData() {
        bean = arguments?.getParcelable<PluginActivityBean>("data")
        bean?.also {
            toolbar?.setTitle(it.itemName)
            // The link is shown only when codeUrl is non-null and non-empty, so it can only be
            // tapped when there is a URL to open.
            toolbar?.getRightTopTextView()?.let {
                // 如果有源码地址，则显示出来
                it.visibility = if(bean?.codeUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        }
        // curYear and curMonth are read from the calendar view; if that view was not found, both
        // are null and the label shows "null-null".
        updateCurrentYearMonthDay(calendarView?.curYear,calendarView?.curMonth)
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            activity?.finish()
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }
        calendarView?.setOnMonthChangeListener { year, month ->
            updateCurrentYearMonthDay(year, month)
        }
        calendarView?.setOnCalendarMultiSelectListener(object : CalendarView.OnCalendarMultiSelectListener{
            override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {
                LogUtils.d("MultiCalendarFragment","onCalendarMultiSelectOutOfRange")
            }

            // Called when a pick would go past maxSize; it only shows a toast and leaves the
            // selection text as it was.
            override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: Int) {
                LogUtils.d("MultiCalendarFragment","onMultiSelectOutOfSize")
                Toast.makeText(context, "onMultiSelectOutOfSize", Toast.LENGTH_SHORT).show()
            }

            // curSize and maxSize are ignored, because the whole list is rebuilt from the view.
            override fun onCalendarMultiSelect(calendar: Calendar?, curSize: Int, maxSize: Int) {
                LogUtils.d("MultiCalendarFragment","onCalendarMultiSelect")
                updateMultiSelectInfo()
            }
        })

    }

    /**
     * Opens codeUrl in a browser activity; it is reachable only from the right-top link, which
     * initData hides when codeUrl is empty.
     */
    private fun openBrowser() {
        bean?.also {
            val uri = Uri.parse(it.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun updateTitle() {

    }

    override fun onSearchListener(key: String?) {

    }

    /**
     * Writes one yyyy-MM-dd line per selected day, each ending in \r\n, in the order
     * multiSelectCalendars returns them; two picks give two lines, and an empty selection clears
     * the text.
     */
    private fun updateMultiSelectInfo(){
        val temp = StringBuilder()
        calendarView?.multiSelectCalendars?.forEach { calendar ->
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            temp.append(format.format(Date(calendar.timeInMillis)))
            temp.append("\r\n")
        }
        tv_multi_select?.setText(temp.toString())
    }

    /**
     * The month is written unpadded, so month 3 shows as "-3", not "-03".
     */
    private fun updateCurrentYearMonthDay(year:Int?,month:Int?){
        tv_year_month?.setText("$year-$month")
    }
}
