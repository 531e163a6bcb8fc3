/*
 * Date-range picker screen. It has a toolbar titled from the "data" PluginActivityBean argument, a
 * CalendarView, a year-month label and two labels for the range's first and last day. initView
 * looks up the views. initData sets up the toolbar and labels the device's current month.
 * initEvent wires the back button, the source link, month changes and range selection. Each range
 * callback rereads selectCalendarRange and shows its first and last day; the out-of-range
 * callbacks change nothing.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 范围日期选择框
 */
class RangeCalendarFragment(delayInit:Boolean = false) : BaseFragment(delayInit) {
    var calendarView: CalendarView? = null
    var toolbar: PluginToolBar? = null
    var tv_year_month: TextView? = null
    var tv_start_year_month: TextView? = null
    var tv_end_year_month: TextView? = null
    /**
     * Filled from the "data" argument in initData; while it is null, the title is not set and
     * openBrowser does nothing.
     */
    private var bean: PluginActivityBean? = null
    override fun resouceId(): Int {
        return R.layout.fragment_range_calendar
    }

    override fun initView() {
        toolbar = view?.findViewById(R.id.toolbar)
        tv_year_month = view?.findViewById(R.id.tv_year_month)
        tv_start_year_month = view?.findViewById(R.id.tv_start_year_month)
        tv_end_year_month = view?.findViewById(R.id.tv_end_year_month)
        calendarView = view?.findViewById(R.id.calendarView)
    }

    override fun initData() {
        bean = arguments?.getParcelable<PluginActivityBean>("data")
        bean?.also {
            toolbar?.setTitle(it.itemName)
            // The link is shown only when codeUrl is non-null and non-empty.
            toolbar?.getRightTopTextView()?.let {
                // 如果有源码地址，则显示出来
                it.visibility = if(bean?.codeUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        }
        // java.util.Calendar counts months from 0, so 1 is added: January gives 0 + 1 = 1 on the
        // label.
        val calendar = Calendar.getInstance()
        updateCurrentYearMonthDay(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1)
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
        calendarView?.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener{
            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                // 选中超出范围
            }

            override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {

            }

            // Called for both the start pick and the end pick; isEnd is ignored, since both labels
            // are refreshed from the view's current range each time.
            override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
                // 更新日期范围
                updateRangeDate()
            }

        })
    }

    /**
     * Launches an ACTION_VIEW intent for codeUrl; it is tapped only through the right-top link,
     * which is hidden when codeUrl is empty.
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
     * Unlike the month-change values, these are non-null Ints, and the month is printed without
     * padding.
     */
    private fun updateCurrentYearMonthDay(year:Int,month:Int){
        tv_year_month?.setText("$year-$month")
    }

    /**
     * Only the first and last entries of the range are shown, as start and end; with a single
     * picked day, both labels get that day. A null or empty range leaves the labels unchanged.
     */
    private fun updateRangeDate(){
        // 选选中的日期范围有更新
        val selectCalendarRange = calendarView?.selectCalendarRange
        selectCalendarRange?.also {
            if(it.isNotEmpty()){
                tv_start_year_month?.setText(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it[0].timeInMillis)))
                tv_end_year_month?.setText(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it[it.size - 1].timeInMillis)))

            }
        }
    }

}
