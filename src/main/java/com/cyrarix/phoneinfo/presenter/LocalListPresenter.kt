/*
 * Shows only the list the view has cached as JSON and makes no remote call. Every cached entry is
 * passed on, including those whose show flag is false. reloadData resets the loading and empty
 * states and repeats this local load.
 */
package com.cyrarix.phoneinfo.presenter

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.CustomDividerItemDecoration
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.contract.ListContract

class LocalListPresenter(view: ListContract.View) : ListContract.Presenter(view) {
    companion object {
        private const val TAG = "ListPresenter"
    }

    override fun loadData() {
        val gson = Gson()
        val type = object : TypeToken<ResultBean<PluginActivityBean>>() {}.type
        // Gson returns null for a null JSON string, so when nothing is cached no data is set.
        val listBean = gson.fromJson<ResultBean<PluginActivityBean>>(mView?.getLocalJson(), type)
        // runCatching swallows any exception from setData so that hideLoading still runs; the
        // empty view is never shown, even when no list exists.
        runCatching {
            listBean?.datalist?.let {
                mView?.setData(it)
            }
        }
        mView?.hideLoading()
    }

    override fun reloadData() {
        mView?.showLoading()
        mView?.hideEmptyView()
        loadData()
    }

    /**
     * Same divider as the remote list, with its margin falling back to 0 when the context is null.
     */
    override fun setRecyclerView() {
        mView?.getUIRecyclerView()?.addItemDecoration(CustomDividerItemDecoration(mView?.getFragmentContext(), RecyclerView.VERTICAL).setMarginStart(mView?.getFragmentContext()?.resources?.getDimensionPixelOffset(R.dimen.divider_margin_start) ?: 0))
    }
}
