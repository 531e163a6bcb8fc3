/*
 * Shows a calendar screen whose layout is bound to a BeautifulCalendarViewModel. initView creates
 * the view model, sets dark status bar icons and binds the layout, then initData passes the
 * calendar's currently selected date to the view model. initData reads the binding set in
 * initView; while binding is null its safe calls do nothing.
 */
package com.cyrarix.other.ui.calendar

import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentBeautifulCalendarBinding
import com.cyrarix.other.viewmodel.BeautifulCalendarViewModel

class BeautifulCalendarFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {
    private var mBeautifulCalendarViewModel: BeautifulCalendarViewModel? = null

    override fun resouceId(): Int {
        return R.layout.fragment_beautiful_calendar
    }

    override fun initView() {
        mBeautifulCalendarViewModel = ViewModelProvider(this).get(
            BeautifulCalendarViewModel::class.java
        )
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // bind needs the inflated root view; if view is still null, binding stays null.
        binding = view?.let { FragmentBeautifulCalendarBinding.bind(it) }
        binding?.vm = mBeautifulCalendarViewModel
    }

    override fun initData() {
        binding?.calendarView?.selectedCalendar?.let {
            mBeautifulCalendarViewModel?.updateCurrentYearMonth(it)
        }
    }

    override fun initEvent() {

    }

    override fun onSearchListener(key: String?) {

    }

    override fun updateTitle() {

    }

    private var binding: FragmentBeautifulCalendarBinding? = null
}
