/*
 * Hosts a data-bound layout backed by TopFragmentViewModel. initView gets a view model scoped to
 * this fragment and binds it to the layout, and initData then asks that view model to load its
 * data. The title, event and search hooks are left empty.
 */
package com.cyrarix.other.ui.wechat.fragment

import androidx.lifecycle.ViewModelProvider

import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentTopBinding
import com.cyrarix.other.ui.wechat.viewmodel.TopFragmentViewModel

class TopFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {
    private var mTopFragmentViewModel: TopFragmentViewModel? = null
    private var binding: FragmentTopBinding? = null
    override fun updateTitle() {
    }

    override fun initView() {
        mTopFragmentViewModel = ViewModelProvider(this).get(TopFragmentViewModel::class.java)
        // If the view does not exist yet, the binding stays null and the view model is never
        // attached to the layout.
        binding = view?.let { FragmentTopBinding.bind(it) }
        binding?.vm = mTopFragmentViewModel
    }

    override fun resouceId(): Int {
        return R.layout.fragment_top
    }

    override fun initEvent() {
    }

    override fun onSearchListener(key: String?) {
    }

    override fun initData() {
        // The request is skipped if initView has not created the view model.
        mTopFragmentViewModel?.requestData()

    }
}
