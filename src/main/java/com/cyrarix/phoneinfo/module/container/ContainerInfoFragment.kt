/*
 * Lists the container plugin activities and lets the user search and launch them. The fragment
 * implements ListContract.View for a ListPresenter built around it. It supplies the network call
 * (callApi) and the cached JSON kept in SPRepository's container_json, and it switches the
 * loading, empty and data views when those callbacks run. initView finds the views and creates the
 * adapter, and initEvent then attaches click handlers to that adapter, so initView must run first.
 * Loaded items stay in list, so searching always filters the full set.
 */
package com.cyrarix.phoneinfo.module.container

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
import kotlinx.coroutines.Job

class ContainerInfoFragment(needDelay:Boolean = true) : BaseFragment(needDelay), ListContract.View {

    /**
     * Set through setMainView. While it is null, tapping an item skips hiding the keyboard.
     */
    private var mMainView: MainContract.View? = null
    private val mPresenter: ListPresenter by lazy { ListPresenter(this) }
    private var adapter: PluginItemAdapter? = null
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: EmptyView? = null
    private var mainActivity: MainActivity? = null


    /**
     * Holds the full, unfiltered result of the last setData. onSearchListener always filters this
     * list, not whatever the adapter currently shows.
     */
    private val list = ArrayList<PluginActivityBean>()

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setMainView(mainView: MainContract.View): ContainerInfoFragment {
        mMainView = mainView
        return this
    }

    override fun updateTitle() {
        mainActivity?.supportActionBar?.setTitle(getString(R.string.nav_container_info))
    }

    /**
     * Matching is a case-insensitive substring test. For example, key "Frag" matches the searchKey
     * "ViewFragmentDemo", because "viewfragmentdemo" contains "frag". A null or empty key restores
     * the whole list.
     */
    override fun onSearchListener(key: String?) {
        if (key.isNullOrEmpty()) {
            adapter?.setData(list)
        } else {
            val result = ArrayList<PluginActivityBean>()
            for (item in list) {
                // Every item must have a non-null searchKey, or the !! throws as soon as a search
                // runs.
                var search = item.searchKey!!.lowercase()
                if (search.contains(key.lowercase())) {
                    result.add(item)
                }
            }
            adapter?.setData(result)
        }
    }

    companion object {
        const val TAG = "ContainerInfoFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity, or this cast throws. A null activity leaves
        // mainActivity null, and updateTitle then does nothing.
        mainActivity = activity as MainActivity?
    }


    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        mPresenter.setRecyclerView()

        // The adapter exists only once the fragment is attached to an activity, and that activity
        // must be a BaseActivity.
        activity?.let {
            adapter = PluginItemAdapter(it as BaseActivity)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }

    override fun initEvent() {
        // If initView could not create the adapter, no click listener is set.
        adapter?.setOnItemClickListener { item ->
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(activity, item) { isLoading: Boolean ->
                progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
        // The empty view's refresh button hands a reload to the presenter.
        emptyView?.setOnRefreshClickListener { mPresenter.reloadData() }
    }

    override fun initData() {
        mPresenter.loadData()
    }

    override fun resouceId(): Int {
        return com.cyrarix.phoneinfo.R.layout.fragment_list_info
    }

    private var launch: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        launch?.cancel()
    }

    /**
     * The list is cleared before the new items are added, so a second load replaces the old items
     * instead of appending to them. The adapter is reset to the full list even if a search key is
     * still active.
     */
    override fun setData(datalist: List<PluginActivityBean>) {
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

    override fun getLocalJson(): String = SPRepository.INSTANCE.container_json

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        return RetrofitManager.create(MaNongBaoService::class.java).getContainerInfo()
    }

    override fun setLocalJson(toJson: String?) {
        // A null value leaves the previously cached JSON in place.
        if (toJson != null) {
            SPRepository.INSTANCE.container_json = toJson
        }
    }

    override fun getUIRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getFragmentContext(): Context? {
        return context
    }

}
