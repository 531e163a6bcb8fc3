/*
 * Loads a list of PluginActivityBean items for a ListContract view: first from JSON the view has
 * cached, then from the view's API call. Cached entries are shown at once and set hasLocalJson. A
 * remote result with code 0 overwrites the cache and replaces the shown list. Only items whose
 * show flag is true reach the view. After the remote step, hasLocalJson decides whether a failed
 * or empty response shows the empty view. reloadData resets the loading and empty states before
 * running loadData again.
 */
package com.cyrarix.phoneinfo.presenter

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.widget.CustomDividerItemDecoration
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.contract.ListContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListPresenter(view: ListContract.View) : ListContract.Presenter(view) {

    companion object {
        private const val TAG = "ListPresenter"
    }

    override fun loadData() {
        val gson = Gson()
        val type = object : TypeToken<ResultBean<PluginActivityBean>>() {}.type
        val listBean = gson.fromJson<ResultBean<PluginActivityBean>>(mView?.getLocalJson(), type)
        // Records whether cached data was displayed, so each failure path below keeps that list
        // visible instead of showing the empty view.
        var hasLocalJson = false
        listBean?.apply {
            // A missing or empty cached list counts as no cache, so loading stays visible until
            // the remote step ends.
            if (!datalist.isNullOrEmpty()) {
                hasLocalJson = true
                datalist?.let {
                    mView?.setData(it.filter { it.show })
                }
                mView?.hideLoading()
                mView?.hideEmptyView()
            }
        }
        launchOnUI {
            try {
                // callApi runs on the IO dispatcher, and any exception it throws is logged and
                // turned into null, so a thrown call is handled like a failed response.
                val remoteListBean = withContext(Dispatchers.IO) {
                    var result: ResultBean<PluginActivityBean>? = null
                    try {
                        result = mView?.callApi()
                    } catch (t: Throwable) {
                        LogUtils.e(TAG, t.toString())
                    }
                    return@withContext result
                }
                // Only code 0 counts as success, and a null result also falls to the else branch.
                if (remoteListBean?.code == 0) {
                    // The whole remote response is cached as JSON, so the next loadData can show
                    // it at once.
                    mView?.setLocalJson(gson.toJson(remoteListBean))
                    remoteListBean.datalist?.let {
                        mView?.setData(it.filter { it.show })
                        // For example, items flagged false, true, false give a one-item list and a
                        // hidden empty view, while all false gives an empty list and the empty
                        // view.
                        if (it.any { it.show }) {
                            mView?.hideEmptyView()
                        } else {
                            mView?.showEmptyView()
                        }
                    } ?: let {
                        if (hasLocalJson) {
                            mView?.hideEmptyView()
                        } else {
                            mView?.showEmptyView()
                        }
                    }
                } else {
                    if (hasLocalJson) {
                        mView?.hideEmptyView()
                    } else {
                        mView?.showEmptyView()
                    }
                }
            } catch (t: Throwable) {
                LogUtils.e(TAG, "onFailure $t")
                if (hasLocalJson) {
                    mView?.hideEmptyView()
                } else {
                    mView?.showEmptyView()
                }
            }
            // Runs after every branch, including the catch, so loading ends once the remote
            // attempt finishes.
            mView?.hideLoading()
        }
    }

    override fun reloadData() {
        mView?.showLoading()
        mView?.hideEmptyView()
        loadData()
    }

    /**
     * Adds a vertical divider whose start margin is divider_margin_start, or 0 when the fragment
     * context is null.
     */
    override fun setRecyclerView() {
        mView?.getUIRecyclerView()?.addItemDecoration(CustomDividerItemDecoration(mView?.getFragmentContext(), RecyclerView.VERTICAL).setMarginStart(mView?.getFragmentContext()?.resources?.getDimensionPixelOffset(R.dimen.divider_margin_start) ?: 0))
    }

}
