/*
 * Defines the view/presenter contract for a screen that lists PluginActivityBean items in a
 * RecyclerView. The presenter drives the view. It fetches through the suspend callApi, so it must
 * call from a coroutine. It then toggles the loading and empty states and hands results to
 * setData. A JSON string can be read and stored through getLocalJson and setLocalJson.
 */
package com.cyrarix.phoneinfo.contract

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.module_plugin_base.base.BasePresenter
import com.cyrarix.module_plugin_base.base.BaseView
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.phoneinfo.beans.ResultBean

interface ListContract {

    interface View: BaseView {
        fun getFragmentContext(): Context?

        fun getUIRecyclerView(): RecyclerView?

        suspend fun callApi(): ResultBean<PluginActivityBean>?
        fun setData(datalist: List<PluginActivityBean>)
        fun showLoading()
        fun showEmptyView()
        fun hideEmptyView()
        fun hideLoading()

        fun getLocalJson(): String?
        fun setLocalJson(toJson: String?)

    }

    abstract class Presenter(view: View): BasePresenter<View>(view) {
        abstract fun setRecyclerView()
        abstract fun loadData()
        abstract fun reloadData()
    }

}
