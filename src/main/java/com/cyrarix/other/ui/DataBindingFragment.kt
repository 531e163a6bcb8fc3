/*
 * Shows a list driven by DataBindingViewModel through a data-bound layout, with a toolbar filled
 * from the PluginActivityBean passed under the "data" argument. initView creates and binds the
 * view model, initData sets up the toolbar, and initEvent connects toolbar, refresh and long-click
 * handling to the view model. initView must come first, because binding and viewModel stay null
 * until then and later safe calls on them would do nothing.
 */
package com.cyrarix.other.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentDatabindingBinding
import com.cyrarix.other.viewmodel.DataBindingViewModel

class DataBindingFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    private var bean: PluginActivityBean? = null
    private var binding: FragmentDatabindingBinding? = null
    private var viewModel: DataBindingViewModel? = null


    override fun resouceId(): Int {
        return R.layout.fragment_databinding
    }

    override fun initView() {
        // The view model is scoped to this fragment rather than to its activity.
        viewModel = ViewModelProvider(this).get(DataBindingViewModel::class.java)
        // Binds to the layout that is already inflated; if there is no view yet, binding stays
        // null.
        binding = view?.run { FragmentDatabindingBinding.bind(this) }
        binding?.vm = viewModel
    }

    override fun initData() {
        val parcelable = arguments?.getParcelable<PluginActivityBean>("data")
        this.bean = parcelable
        parcelable?.let {
            binding?.toolbar?.setTitle(it.itemName)
            // An empty codeUrl hides the right-top button, so openBrowser is offered only when
            // there is a link.
            binding?.toolbar?.rightTopTextView?.visibility =
                    if (it.codeUrl.isEmpty()) View.GONE else View.VISIBLE
        }

    }

    override fun initEvent() {
        // The item is deleted only after the positive button is pressed; the negative button just
        // closes the dialog.
        viewModel?.longClickLiveData?.observe(this) { item ->
            context?.let { ctx ->
                AlertDialog.Builder(ctx, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("提示")
                        .setMessage("是否删除 ${item.title} 项")
                        .setNegativeButton("取消") { dlg, which -> }
                        .setPositiveButton("确定") { dlg, which ->
                            viewModel?.deleteItem(item)
                        }.create().show()
            }
        }
        binding?.toolbar?.setOnBackListener { activity?.finish() }
        binding?.toolbar?.setOnRightTopListener { openBrowser() }
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.requestData() }
        binding?.refreshLayout?.setOnLoadMoreListener { viewModel?.requestMoreData() }
        // Sets off the refresh listener above, so requestData runs once as soon as the events are
        // wired.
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
