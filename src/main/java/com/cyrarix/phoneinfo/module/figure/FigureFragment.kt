/*
 * Shows a searchable list of plugin entries for the figure section and launches the chosen plugin
 * when an entry is tapped. Loading is driven by ListPresenter, which calls back into this fragment
 * through the ListContract.View methods to show or hide the progress bar and empty view, deliver
 * data, read or write cached JSON and fetch from the network. Views and the adapter are created in
 * initView, and click handlers are attached in initEvent only if that adapter already exists.
 * setData keeps the full list, and search narrows only what the adapter shows.
 */
package com.cyrarix.phoneinfo.module.figure

import android.content.Context
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.EmptyView
import com.cyrarix.phoneinfo.MainActivity
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.adapter.PluginItemAdapter
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.contract.ListContract
import com.cyrarix.phoneinfo.contract.MainContract
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import com.cyrarix.phoneinfo.presenter.ListPresenter
import com.cyrarix.phoneinfo.utils.PluginManager
import com.cyrarix.phoneinfo.utils.SPRepository

import java.util.Locale

import kotlinx.coroutines.Job

class FigureFragment(needDelay: Boolean = true) : BaseFragment(needDelay), ListContract.View {
    /**
     * Built lazily on first use with this fragment as its view, so the first call from initView
     * creates it.
     */
    private val mPresenter: ListPresenter by lazy { ListPresenter(this) }

    private var recyclerView: RecyclerView? = null
    private var adapter: PluginItemAdapter? = null
    private var progressBar: ProgressBar? = null
    private var emptyView: EmptyView? = null
    private var launch: Job? = null
    private var mMainView: MainContract.View? = null
    private var mainActivity: MainActivity? = null
    /**
     * Full list from the last setData; searches filter from here, so the adapter may show a subset
     * while this keeps everything.
     */
    private val list = ArrayList<PluginActivityBean>()

    companion object {
        const val TAG = "FigureFragment"
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    fun setMainView(mainView: MainContract.View): FigureFragment {
        this.mMainView = mainView
        return this
    }

    override fun updateTitle() {
        // mainActivity is set in onAttach; before that, or without an action bar, the title is
        // left as it is.
        mainActivity?.supportActionBar?.title = getString(R.string.nav_figure_info)
    }

    override fun resouceId(): Int = R.layout.fragment_list_info

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        mPresenter.setRecyclerView()
        // The adapter exists only if the fragment is attached to an activity; otherwise it stays
        // null and every later adapter call is skipped.
        activity?.let {
            adapter = PluginItemAdapter(activity as BaseActivity)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(this@FigureFragment.context)
            }
            recyclerView?.adapter = adapter
        }
    }

    override fun onSearchListener(key: String?) {
        // A null or empty query restores the full list.
        if (key.isNullOrEmpty()) {
            adapter?.setData(list)
            return
        } else {
            // Case-insensitive substring match: the key "Pix" becomes "pix" and matches a
            // searchKey of "Google Pixel". filter builds a new list, so the list field is not
            // changed.
            val filter = list.filter {
                it.searchKey!!.lowercase(Locale.getDefault())
                    .contains(key.lowercase(Locale.getDefault()))
            }
                .toMutableList()
            adapter?.setData(filter)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = activity as MainActivity?
    }


    override fun initEvent() {
        // Set only when initView has already created the adapter.
        adapter?.onItemClickListener = { activityBean ->
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(
                activity,
                activityBean
            ) {
                // The plugin callback passes true to show the progress bar and false to hide it.
                if (it) progressBar?.visibility = View.VISIBLE
                else progressBar?.visibility = View.GONE
            }
        }
        emptyView?.setOnRefreshClickListener {
            mPresenter.reloadData()
        }
    }

    override fun initData() {
        mPresenter.loadData()

    }


    override fun onDestroy() {
        super.onDestroy()
        launch?.cancel()
    }


    override fun setData(datalist: List<PluginActivityBean>) {
        // Replaces the contents in place, so the adapter shows the whole new list even if a search
        // query was active.
        list.clear()
        list.addAll(datalist)
        adapter?.setData(list)
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    override fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    override fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Cached JSON is kept under figure_json, separate from the other list screens.
     */
    override fun getLocalJson(): String = SPRepository.INSTANCE.figure_json

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        val create = RetrofitManager.create(MaNongBaoService::class.java)
        return create.getFigureInfo()
    }

    override fun setLocalJson(toJson: String?) {
        // A null value leaves the previously stored JSON unchanged.
        if (null != toJson)
            SPRepository.INSTANCE.figure_json = toJson
    }

    override fun getUIRecyclerView(): RecyclerView? = recyclerView

    override fun getFragmentContext(): Context? {
        return context
    }
}
