/*
 * Shows sensor entries as a searchable RecyclerView list of PluginActivityBean items and acts as
 * the ListContract.View for a ListPresenter. The fragment gives the presenter its network call,
 * its cached JSON slot and its views. It receives data through setData, which replaces the master
 * list that search filters. Tapping an item hides the keyboard and starts a plugin through
 * PluginManager, and the progress bar stays visible while the start callback reports true.
 */
package com.cyrarix.phoneinfo.module.sensor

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

class SensorFragment constructor(needDelay :Boolean = true) : BaseFragment(needDelay), ListContract.View {

    companion object{
        private const val TAG = "SensorFragment"
    }

    /**
     * Master copy of the loaded items; search always filters from here, so an earlier filter never
     * shrinks later results.
     */
    private val list: ArrayList<PluginActivityBean> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var emptyView: EmptyView? = null
    private var adapter: PluginItemAdapter? = null
    private var launch: Job? = null
    private var mMainView: MainContract.View? = null
    private var mainActivity: MainActivity? = null

    /**
     * Created on first use, which is the setRecyclerView call in initView.
     */
    private val mPresenter : ListPresenter by lazy {  ListPresenter(this) }//懒加载

    /**
     * Returns this so it can be chained after construction; until it is called, item clicks skip
     * hiding the keyboard.
     */
    fun setMainView(mainView : MainContract.View) : SensorFragment{
        mMainView = mainView
        return this
    }

    override fun resouceId(): Int {
        return R.layout.fragment_list_info
    }

    override fun updateTitle() {
        mainActivity?.supportActionBar?.setTitle(getString(R.string.nav_sensor_info))
    }

    /**
     * Example: with searchKeys "Gyroscope" and "Light", the key "GYRO" is lowercased on both
     * sides, and "gyroscope" contains "gyro", so only that item is shown; a null or empty key
     * restores the full list.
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
        // The host must be a MainActivity or null, otherwise the cast throws; updateTitle depends
        // on this reference.
        mainActivity = activity as MainActivity?
    }

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        mPresenter.setRecyclerView()
        // The host must also be a BaseActivity for the adapter; if activity is null, no adapter is
        // made and initEvent attaches no item listener.
        activity?.let {
            adapter = PluginItemAdapter(it as BaseActivity)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }

    /**
     * Relies on initView having created the adapter and found the empty view, since both calls are
     * skipped on null.
     */
    override fun initEvent() {
        adapter?.setOnItemClickListener {
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(activity,it){
                if (it){
                    showLoading()
                }else{
                    hideLoading()
                }
            }
        }
        // The refresh button on the empty view asks the presenter to load again.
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
        return RetrofitManager.create(MaNongBaoService::class.java).getSensorInfo()
    }

    override fun setData(datalist: List<PluginActivityBean>) {
        // Clearing before adding makes each call replace the items rather than append to them.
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
        return SPRepository.INSTANCE.sensor_json
    }

    /**
     * A null value is ignored, so the earlier cached sensor JSON stays in place.
     */
    override fun setLocalJson(toJson: String?) {
        toJson?.let {
            SPRepository.INSTANCE.sensor_json = it
        }
    }

    override fun getUIRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getFragmentContext(): Context? {
        return context
    }
}
