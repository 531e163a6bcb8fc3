/*
 * Shows AI plugin entries in a list, filters them by a search key and starts the plugin the user
 * taps. initView builds the adapter, and initData asks the ListPresenter to load. The presenter
 * gets its data through the ListContract.View hooks: a network fetch (callApi) and a stored JSON
 * string read and written through SPRepository. It sends back results through setData and the
 * loading and empty-view toggles. The full result set stays in list, so each search filters from
 * it and an empty key restores it.
 */
package com.cyrarix.phoneinfo.module.ai

import android.content.Context
import android.text.TextUtils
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

class AiFragment(needDelay:Boolean=true): BaseFragment(needDelay), ListContract.View {


    private var mainActivity: MainActivity? = null
    var mMainView : MainContract.View? = null
    private var adapter: PluginItemAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the unfiltered entries; searches pass filtered copies to the adapter and never change
     * this list.
     */
    private val list = ArrayList<PluginActivityBean>()
    var progressBar: ProgressBar? = null
    /**
     * Lazy, so the presenter is created on first use, in initData or on a refresh tap.
     */
    private val mPresenter:ListPresenter by lazy {
        ListPresenter(this)
    }
    private var emptyView:EmptyView?=null
    private var launch: Job? = null
    fun setMainView(mainView:MainContract.View):AiFragment{
        this.mMainView = mainView
        return this
    }
    override fun updateTitle() {
        mainActivity?.supportActionBar?.title = getString(R.string.nav_ai_info)
    }

    override fun onSearchListener(key: String?) {
        if(!TextUtils.isEmpty(key)) {
            // Case-insensitive substring match: key "OCR" and searchKey "Photo ocr" both
            // lowercase, so the entry is kept.
            adapter?.setData(list.filter { it.searchKey?.lowercase()!!.contains( key?.lowercase(Locale.getDefault())!!) })
        }else{
            adapter?.setData(list)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept only so updateTitle can reach the activity's action bar.
        mainActivity = activity as MainActivity?
    }
    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        // The adapter is created only while an activity is attached, and that activity is cast to
        // BaseActivity for it.
        activity?.let {
            adapter = PluginItemAdapter(it as BaseActivity)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }
    override fun initEvent() {
        // Hides the keyboard before starting the tapped plugin; the callback shows or hides the
        // progress bar.
        adapter?.setOnItemClickListener {
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(
                activity,
                it
            ) { isShow ->
                if (isShow) {
                    progressBar?.visibility = View.VISIBLE
                } else {
                    progressBar?.visibility = View.GONE
                }
            }
        }
        emptyView?.setOnRefreshClickListener {
            // Lets the user retry a load from the empty view.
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
        list.clear()
        // Refills the same list object in place, so later searches filter the newest data.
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
        return SPRepository.INSTANCE.ai_json
    }

    override suspend fun callApi(): ResultBean<PluginActivityBean>? {
        val apiService = RetrofitManager.create(MaNongBaoService::class.java)
        // A suspend call, so it runs in the coroutine the presenter starts.
        return apiService.getAiInfo()
    }

    override fun setLocalJson(toJson: String?) {
        // A null argument leaves the stored JSON as it was.
        toJson?.let {
            SPRepository.INSTANCE.ai_json = toJson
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

    companion object {
        const val TAG = "AiFragment"


        /**
         * Runs when AiFragment is first initialized, so the native library loads once per process
         * before any instance exists; a host without it (the JVM here) lists the demos all the same.
         */
        init {
            // runCatching catches the Throwable, including UnsatisfiedLinkError, so class
            // initialization does not fail.
            runCatching { System.loadLibrary("tensorflow_inference") }
        }
    }
}
