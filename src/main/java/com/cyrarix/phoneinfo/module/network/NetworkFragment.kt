/*
 * Shows a searchable list of network info items in a RecyclerView, with loading and contents
 * driven by ListPresenter through the ListContract.View callbacks below. The presenter gets its
 * data through callApi (a Retrofit request) and can read or write a JSON string kept in
 * SPRepository through getLocalJson and setLocalJson. Results arrive in setData, which keeps the
 * full list so search filtering can narrow it and later restore it. Tapping an item launches a
 * plugin through PluginManager, and its boolean callback shows or hides the progress bar. initView
 * must run before initEvent, because the click listener is attached to the adapter created there.
 */
package com.cyrarix.phoneinfo.module.network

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
import java.util.Locale

class NetworkFragment @JvmOverloads constructor(needDelay:Boolean = true) : BaseFragment(needDelay), ListContract.View {
    /**
     * Created lazily on first use, so the presenter receives a fully constructed fragment as its
     * view.
     */
    private val mPresenter: ListPresenter by lazy {
        ListPresenter(this)
    }
    private var mainActivity: MainActivity? = null
    var mMainView: MainContract.View? = null

    /**
     * Returns the fragment itself so the main view can be set in the same expression that creates
     * it.
     */
    fun setMainView(mainView: MainContract.View): NetworkFragment {
        mMainView = mainView
        return this
    }

    override fun updateTitle() {
        mainActivity?.supportActionBar?.title = getString(R.string.nav_network_info)
    }

    /**
     * Filters the stored full list rather than the adapter's current rows, so widening a search
     * works. For example, key "WiFi" matches searchKey "wifi speed". A null or empty key restores
     * every item.
     */
    override fun onSearchListener(key: String?) {
        if (!key.isNullOrEmpty()) {
            adapter?.setData(list.filter { it.searchKey.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault())) })
        } else {
            adapter?.setData(list)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity; any other activity type makes this cast throw.
        mainActivity = activity as MainActivity?
    }

    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var emptyView: EmptyView? = null
    private var adapter: PluginItemAdapter? = null
    /**
     * Holds the complete unfiltered data; only setData changes it.
     */
    private val list = ArrayList<PluginActivityBean>()
    private var launch: Job? = null
    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)

        updateTitle()
        mPresenter.setRecyclerView()
        // With no activity, adapter stays null and every later adapter call does nothing.
        activity?.let {
            adapter = PluginItemAdapter(it as BaseActivity)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }

    override fun initEvent() {
        adapter?.setOnItemClickListener { pluginActivityBean ->
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(
                activity, pluginActivityBean
            ) { b ->
                if (b) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
        emptyView?.setOnRefreshClickListener { mPresenter.reloadData() }
    }

    override fun initData() {
        mPresenter.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        launch?.cancel()
    }

    override fun getUIRecyclerView(): RecyclerView?
        = recyclerView
    override fun getFragmentContext(): Context?
        = context

    override fun resouceId(): Int {
        return R.layout.fragment_list_info
    }

    /**
     * Copies into the fragment's own list so later searches filter the newest data.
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

    override fun getLocalJson() = SPRepository.INSTANCE.network_json

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        return RetrofitManager.create(MaNongBaoService::class.java).getNetworkInfo()
    }

    override fun setLocalJson(toJson: String?) {
        // A null value is ignored, so the previously stored JSON is kept.
        if (toJson != null) {
            SPRepository.INSTANCE.network_json = toJson
        }
    }

    companion object {
        private const val TAG = "MediaFragment"
    }

}
