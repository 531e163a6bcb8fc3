/*
 * Fragment that only gives BaseFragment the other_function2_fragment layout; its event, view,
 * data, title and search hooks all do nothing.
 */
package com.cyrarix.other.ui.widget.functions

import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.other.R

/**
 * delayInit goes straight to BaseFragment and defaults to false.
 */
class Function2Fragment(delayInit: Boolean = false) : BaseFragment(delayInit) {
    override fun resouceId(): Int {
        return R.layout.other_function2_fragment
    }

    override fun initEvent() {
    }

    override fun initView() {
        // do nothing
    }

    override fun initData() {
    }

    override fun updateTitle() {
    }

    override fun onSearchListener(key: String?) {
    }
}
