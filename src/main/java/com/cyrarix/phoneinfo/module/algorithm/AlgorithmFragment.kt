/*
 * Lists the animation plugins in a RecyclerView and serves as the ListContract.View for a
 * ListPresenter that it creates lazily, passing itself as the view. initData asks the presenter to
 * load, and the fragment answers through callbacks: the loading and empty-view toggles, setData
 * for results, and getLocalJson, setLocalJson and callApi. Those last three read and write cached
 * JSON in SPRepository and fetch from MaNongBaoService. The full result set stays in list while
 * the adapter may show a search subset, and tapping an item starts a plugin through PluginManager.
 */
package com.cyrarix.phoneinfo.module.algorithm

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

class AlgorithmFragment(needDelay: Boolean = true) : BaseFragment(needDelay), ListContract.View {

    companion object {
        const val TAG = "AlgorithmFragment"
    }

    private var recyclerView: RecyclerView? = null
    private var emptyView: EmptyView? = null

    private var adapter: PluginItemAdapter? = null
    private var launch: Job? = null
    /**
     * Keeps the full, unfiltered result set; search always filters from here, so a narrow earlier
     * query never hides items from a later one.
     */
    private val list = ArrayList<PluginActivityBean>()
    private var mainActivity: MainActivity? = null
    private val mPresenter: ListPresenter by lazy { ListPresenter(this) }
    private var mMainView: MainContract.View? = null
    private var progressBar: ProgressBar? = null

    /**
     * Returns this so the call can be chained where the fragment is built; until it is called,
     * item clicks skip hiding the keyboard.
     */
    fun setMainView(mainView: MainContract.View): AlgorithmFragment {
        this.mMainView = mainView
        return this
    }

    override fun updateTitle() {
        mainActivity?.apply {
            supportActionBar?.title = getString(R.string.nav_algorithm_info)
        }
    }

    /**
     * Matching is a case-insensitive substring test on searchKey, e.g. key "sort" keeps an item
     * whose searchKey is "QuickSort"; a null or empty key restores the whole list. Every item
     * needs a non-null searchKey, as !! throws otherwise.
     */
    override fun onSearchListener(key: String?) {
        if (!key.isNullOrEmpty()) {
            adapter?.setData(list.filter {
                it.searchKey!!.lowercase().contains(key.lowercase())
            })
        } else {
            adapter?.setData(list)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nullable cast still throws if the host is a non-null activity other than
        // MainActivity.
        mainActivity = activity as MainActivity?
    }

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        mPresenter.setRecyclerView()
        // The adapter is created only when an activity is present; initEvent relies on it, because
        // its click listener is attached to this adapter.
        activity?.let {
            adapter = PluginItemAdapter(it as BaseActivity)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(this@AlgorithmFragment.context)
                adapter = this@AlgorithmFragment.adapter
            }
        }
    }

    override fun initEvent() {
        adapter?.setOnItemClickListener {
            mMainView?.hideKeyBoard()
            // The callback reports whether the plugin is loading, and the progress bar follows it.
            PluginManager.startPlugin(activity, it) { isLoading ->
                if (isLoading) {
                    progressBar?.visibility = View.VISIBLE
                } else {
                    progressBar?.visibility = View.GONE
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
     * Replaces the stored copy before handing it to the adapter, so later searches filter the new
     * data.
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

    override fun getLocalJson(): String? = SPRepository.INSTANCE.algorithm_json

    override suspend fun callApi(): ResultBean<PluginActivityBean> = RetrofitManager.create(MaNongBaoService::class.java).getAlgorithmInfo()

    /**
     * A null value is ignored, leaving the previously stored JSON in place.
     */
    override fun setLocalJson(toJson: String?) {
        toJson?.let { SPRepository.INSTANCE.algorithm_json = it }
    }

    override fun getUIRecyclerView(): RecyclerView? = recyclerView

    override fun resouceId(): Int = R.layout.fragment_list_info

    override fun getFragmentContext(): Context? = context
}
