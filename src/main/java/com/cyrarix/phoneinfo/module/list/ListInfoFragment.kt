/*
 * Shows a searchable list of media plugin entries and opens the chosen one as a plugin. A lazily
 * built ListPresenter gets this fragment as its ListContract.View. The fragment starts it through
 * loadData and reloadData, and answers its callbacks with cached JSON, the network call and the
 * recycler view, and by showing or hiding the progress bar and empty view. setData keeps the data
 * in list, and search filters it without changing it.
 */
package com.cyrarix.phoneinfo.module.list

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

class ListInfoFragment(needDelay: Boolean = true) : BaseFragment(needDelay), ListContract.View {
    override fun updateTitle() {
        mainActivity?.supportActionBar?.title = getString(R.string.nav_list_info)
    }

    /**
     * Filtering always starts from the full list, so a search can be widened again: for key "Cpu",
     * an item whose searchKey is "CPU info" matches. A null or empty key restores the whole list.
     */
    override fun onSearchListener(key: String?) {
        if(!key.isNullOrEmpty()) {
            // Case-insensitive match of the key against each item's search key
            adapter?.setData(list.filter { it.searchKey.lowercase().contains(key.lowercase()) })
        } else {
            adapter?.setData(list)
        }
    }

    private var mMainView: MainContract.View? = null
    private var mainActivity: MainActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a MainActivity. A null activity leaves mainActivity
        // null, and updateTitle then does nothing.
        this.mainActivity = activity as MainActivity?
    }


    /**
     * Returns this so the call can be chained. If it is never called, item clicks skip hiding the
     * keyboard.
     */
    fun setMainView(mainView: MainContract.View): ListInfoFragment {
        mMainView = mainView
        return this
    }

    companion object {
        private const val TAG = "ListInfoFragment"
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: PluginItemAdapter? = null
    private val list = ArrayList<PluginActivityBean>()
    private var progressBar: ProgressBar? = null
    private var emptyView: EmptyView? = null
    private var launch: Job? = null
    private val mPresenter: ListPresenter by lazy {
        ListPresenter(this)
    }

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        // The views are looked up before this call, so getUIRecyclerView already returns the
        // recycler view.
        mPresenter.setRecyclerView()
        // Without an attached activity no adapter is created, and the later adapter calls are
        // skipped by the safe calls. The host must be a BaseActivity, or the cast throws.
        activity?.let {
            adapter = PluginItemAdapter(activity = it as BaseActivity)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }

    override fun initEvent() {
        adapter?.setOnItemClickListener {
            mMainView?.hideKeyBoard()
            // While the plugin starts, the callback shows the progress bar on true and hides it on
            // false.
            PluginManager.startPlugin(activity, it) { show ->
                if (show) {
                    showLoading()
                } else {
                    hideLoading()
                }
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

    /**
     * The items are copied rather than keeping a reference to datalist, so the search base is not
     * tied to the caller's list.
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

    override fun getLocalJson(): String {
        return SPRepository.INSTANCE.list_json
    }

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        return RetrofitManager.create(MaNongBaoService::class.java).getListInfo()
    }


    /**
     * A null value is ignored, so the stored list_json is kept.
     */
    override fun setLocalJson(toJson: String?) {
        if (toJson != null) {
            SPRepository.INSTANCE.list_json = toJson
        }
    }

    override fun getUIRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getFragmentContext(): Context? {
        return context
    }

    override fun resouceId(): Int {
        return R.layout.fragment_list_info
    }
}
