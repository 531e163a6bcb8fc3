/*
 * Shows a list of several item types, driven by DataBindingMultiListViewModel through a data-bound
 * layout, with a toolbar filled from the "data" argument. The view model and binding are created
 * in initView and used by initData and initEvent. These run in that order, so binding and
 * viewModel are set before they are used; otherwise every safe call would be skipped. Refresh and
 * load-more gestures are forwarded to the view model, which supplies the items.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentMutliListDatabindingBinding
import com.cyrarix.other.viewmodel.DataBindingMultiListViewModel

class DataBindingMultiListFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    private var bean: PluginActivityBean? = null
    private var binding: FragmentMutliListDatabindingBinding? = null
    private var viewModel: DataBindingMultiListViewModel? = null


    override fun resouceId(): Int {
        return R.layout.fragment_mutli_list_databinding
    }

    override fun initView() {
        // Scoped to this fragment, so a new fragment instance gets its own view model.
        viewModel = ViewModelProvider(this).get(DataBindingMultiListViewModel::class.java)
        binding = view?.run { FragmentMutliListDatabindingBinding.bind(this) }
        binding?.vm = viewModel
    }

    override fun initData() {
        val parcelable = arguments?.getParcelable<PluginActivityBean>("data")
        this.bean = parcelable
        parcelable?.let {
            binding?.toolbar?.setTitle(it.itemName)
            // The link button is hidden when codeUrl is empty, so the browser can be opened only
            // with a link.
            binding?.toolbar?.rightTopTextView?.visibility =
                    if (it.codeUrl.isEmpty()) View.GONE else View.VISIBLE
        }

    }

    override fun initEvent() {
        viewModel?.longClickLiveData?.observe(this) { item ->
            context?.let { ctx ->
            }
        }
        binding?.toolbar?.setOnBackListener { activity?.finish() }
        binding?.toolbar?.setOnRightTopListener { openBrowser() }
        // A pull-down calls requestData to reload the data, and reaching the end calls
        // requestMoreData to append more.
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.requestData() }
        binding?.refreshLayout?.setOnLoadMoreListener { viewModel?.requestMoreData() }
        // Starts loading at once through the refresh listener, which must already be set.
        binding?.refreshLayout?.autoRefresh()
    }

    /**
     * 打开浏览器
     */
    private fun openBrowser() {
        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun onSearchListener(key: String?) {
    }

    override fun updateTitle() {
    }
}
