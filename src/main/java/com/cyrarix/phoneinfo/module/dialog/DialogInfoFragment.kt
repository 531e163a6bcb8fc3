/*
 * Shows the dialog plugin activities in a searchable list. Tapping an item starts it through
 * PluginManager, and the progress bar follows the loading flag. The fragment acts as the
 * ListContract.View of a ListPresenter created around it. It provides callApi for the dialog info
 * request and reads and writes the cached JSON in SPRepository's dialog_json. Views and the
 * adapter come from initView, and initEvent needs that adapter to already exist. setData keeps the
 * loaded items in list, and onSearchListener derives filtered subsets from that list.
 */
package com.cyrarix.phoneinfo.module.dialog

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

class DialogInfoFragment(needDelay:Boolean = true) : BaseFragment(needDelay),ListContract.View {

    private var mainActivity: MainActivity? = null

    /**
     * Stays null until setMainView is called, and keyboard hiding on item taps is skipped until
     * then.
     */
    private var mMainView: MainContract.View? = null
    private val mPresenter: ListPresenter by lazy { ListPresenter(this) }
    private var adapter: PluginItemAdapter? = null
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: EmptyView? = null

    /**
     * The last loaded items, never filtered. Searches read from here, so clearing a query brings
     * every item back.
     */
    private val list = ArrayList<PluginActivityBean>()

    /**
     * Returns this to allow chaining after the constructor.
     */
    fun setMainView(mainView: MainContract.View): DialogInfoFragment {
        mMainView = mainView
        return this
    }

    override fun updateTitle() {
        mainActivity?.supportActionBar?.setTitle(getString(R.string.nav_dialog_info))
    }

    /**
     * The key and each searchKey are lowercased before a contains check. For example, key "ALERT"
     * keeps "alertdialog" and drops "bottomsheet". An empty or null key shows all items again.
     */
    override fun onSearchListener(key: String?) {
        if (key.isNullOrEmpty()) {
            adapter?.setData(list)
        } else {
            val result = ArrayList<PluginActivityBean>()
            for (item in list) {
                // A null searchKey on any item makes this !! throw during a search.
                val search = item.searchKey!!.lowercase()
                if (search.contains(key.lowercase())) {
                    result.add(item)
                }
            }
            adapter?.setData(result)
        }
    }

    companion object {
        const val TAG = "DialogInfoFragment"
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast fails unless the host is a MainActivity. Without an activity, the title update
        // becomes a no-op.
        mainActivity = activity as MainActivity?
    }

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        mPresenter.setRecyclerView()

        // The cast requires the host to be a BaseActivity. With no activity, the adapter stays
        // null.
        activity?.let {
            adapter = PluginItemAdapter(it as BaseActivity)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }

    override fun initEvent() {
        // This depends on initView having created the adapter, otherwise the safe call skips
        // setting the listener.
        adapter?.setOnItemClickListener { item ->
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(activity, item) { isLoading: Boolean ->
                progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
        // Lets the user retry through the presenter from the empty view.
        emptyView?.setOnRefreshClickListener { mPresenter.reloadData() }
    }

    override fun initData() {
        mPresenter.loadData()
    }

    override fun resouceId(): Int {
        return R.layout.fragment_list_info
    }


    private var launch: Job? = null

    override fun getLocalJson(): String = SPRepository.INSTANCE.dialog_json

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        return RetrofitManager.create(MaNongBaoService::class.java).getDialogInfo()
    }

    override fun setLocalJson(toJson: String?) {
        // Null input keeps the earlier cache instead of overwriting it.
        if (toJson != null) {
            SPRepository.INSTANCE.dialog_json = toJson
        }
    }

    override fun getUIRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getFragmentContext(): Context? {
        return context
    }


    override fun onDestroy() {
        super.onDestroy()
        launch?.cancel()
    }

    /**
     * Clearing first keeps repeated loads from accumulating duplicates. The adapter gets the whole
     * list, even if a query was active.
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
}
