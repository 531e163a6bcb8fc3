/*
 * Shows the utilities entries as a searchable RecyclerView list and serves as the
 * ListContract.View for a ListPresenter, in the same shape as the sensor screen. It supplies the
 * presenter with getUtilitiesInfo as its network call, the utilities_json slot of SPRepository as
 * its cache, and its views. setData swaps in new items, which search then filters. Clicking an
 * item hides the keyboard and launches the plugin through PluginManager, and the launch callback's
 * flag sets the progress bar's visibility.
 */
package com.cyrarix.phoneinfo.module.utilities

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

class UtilitiesFragment constructor(needDelay :Boolean = true) : BaseFragment(needDelay), ListContract.View{

    companion object {
        const val TAG = "AlgorithmFragment"
    }

    /**
     * Unfiltered items from the last setData; onSearchListener reads from it, so each query starts
     * from the whole set.
     */
    private val list: ArrayList<PluginActivityBean> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var emptyView: EmptyView? = null
    private var adapter: PluginItemAdapter? = null
    private var launch: Job? = null
    private var mMainView: MainContract.View? = null

    /**
     * Built lazily when initView first calls setRecyclerView.
     */
    private val mPresenter : ListPresenter by lazy {  ListPresenter(this) }//懒加载

    /**
     * Chainable setter; until it is called, mMainView is null and clicks do not hide the keyboard.
     */
    fun setMainView(mainView : MainContract.View) : UtilitiesFragment{
        mMainView = mainView
        return this
    }

    private var mainActivity: MainActivity? = null

    override fun resouceId(): Int {
        return R.layout.fragment_list_info
    }

    override fun updateTitle() {
        mainActivity?.supportActionBar?.setTitle(getString(R.string.nav_untilities_info))
    }

    /**
     * Matching is a case-insensitive substring search on searchKey: the key "tool" keeps an item
     * whose searchKey is "Toolbox" because "toolbox" contains "tool"; null or "" shows everything
     * again.
     */
    override fun onSearchListener(key: String?) {
        if (key.isNullOrEmpty()){
            adapter?.setData(list)
            return
        }
        adapter?.let {
            val tmp = ArrayList<PluginActivityBean>()
            for (i in list){
                if (i.searchKey.lowercase().contains(key.lowercase())){
                    tmp.add(i)
                }
            }
            it.setData(tmp)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host is some other activity; a null host makes the title update do
        // nothing.
        mainActivity = activity as MainActivity?
    }

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        mPresenter.setRecyclerView()
        // Casting to BaseActivity requires that host type; with no activity, the adapter stays
        // null and later calls on it are skipped.
        activity?.let {
            adapter = PluginItemAdapter(it as BaseActivity)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }

    override fun initEvent() {
        adapter?.setOnItemClickListener {
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(activity,it){
                // A true value from the launch callback shows the progress bar, and false hides
                // it.
                progressBar?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // Only wired up if the empty view was found in initView.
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

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        return RetrofitManager.create(MaNongBaoService::class.java).getUtilitiesInfo()
    }

    /**
     * Replaces the master list in place and hands that same list to the adapter.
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

    override fun getLocalJson(): String? {
        return SPRepository.INSTANCE.utilities_json
    }

    /**
     * A null value leaves the stored utilities JSON unchanged.
     */
    override fun setLocalJson(toJson: String?) {
        toJson?.let {
            SPRepository.INSTANCE.utilities_json = it
        }
    }

    override fun getUIRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getFragmentContext(): Context? {
        return context
    }
}
