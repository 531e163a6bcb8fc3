/*
 * Shows the searchable list of plugin entries for the flip section and launches the chosen plugin
 * on tap. It follows the same flow as FigureFragment: ListPresenter drives loading through the
 * ListContract.View callbacks, setData keeps the full list, and search filters only what the
 * adapter displays. It differs only in its title string, its cached JSON field and the service
 * call it makes. initView must have created the adapter for initEvent to attach any click
 * handlers.
 */
package com.cyrarix.phoneinfo.module.flip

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

class FlipInfoFragment(needDelay: Boolean = true) : BaseFragment(needDelay), ListContract.View {
    /**
     * Created on first access with this fragment as its view; loadData and reloadData go through
     * it.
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
     * Holds every entry last delivered; filtered results are passed to the adapter without
     * modifying this.
     */
    private val list = ArrayList<PluginActivityBean>()

    companion object {
        const val TAG = "FlipInfoFragment"
    }

    /**
     * Returns this so the caller can chain it after the constructor.
     */
    fun setMainView(mainView: MainContract.View): FlipInfoFragment {
        this.mMainView = mainView
        return this
    }

    override fun updateTitle() {
        // Depends on mainActivity from onAttach; if it is still null, the call does nothing.
        mainActivity?.supportActionBar?.title = getString(R.string.nav_flip_info)
    }

    override fun resouceId(): Int = R.layout.fragment_list_info

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        emptyView = view?.findViewById(R.id.emptyView)
        updateTitle()
        mPresenter.setRecyclerView()
        // Without an attached activity no adapter is made, and later adapter calls are silently
        // skipped.
        activity?.let {
            adapter = PluginItemAdapter(activity as BaseActivity)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(this@FlipInfoFragment.context)
            }
            recyclerView?.adapter = adapter
        }
    }

    override fun onSearchListener(key: String?) {
        // An empty or null key shows every entry again.
        if (key.isNullOrEmpty()) {
            adapter?.setData(list)
            return
        }
        // Both sides are lowercased with the default locale, so "FLIP" matches a searchKey "Galaxy
        // Flip" through "flip".
        val filter = list.filter {
            it.searchKey!!.lowercase(Locale.getDefault())
                .contains(key.lowercase(Locale.getDefault()))
        }
            .toMutableList()
        adapter?.setData(filter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = activity as MainActivity?
    }


    override fun initEvent() {
        // Runs only if initView already created the adapter; the click hides the keyboard before
        // starting the plugin.
        adapter?.onItemClickListener = { activityBean ->
            mMainView?.hideKeyBoard()
            PluginManager.startPlugin(
                activity,
                activityBean
            ) {
                // true from the plugin start callback shows the progress bar, and false hides it.
                if (it) progressBar?.visibility = View.VISIBLE
                else progressBar?.visibility = View.GONE
            }
        }
        // The empty view's refresh button asks the presenter to reload.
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
        // The list is cleared and refilled in place, and the adapter receives the complete set,
        // which drops any active search filter.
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
     * Uses flip_json, so this screen's cache does not overwrite another screen's.
     */
    override fun getLocalJson(): String = SPRepository.INSTANCE.flip_json

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        // A new service instance is requested on each call before getFlipInfo runs.
        val create = RetrofitManager.create(MaNongBaoService::class.java)
        return create.getFlipInfo()
    }

    override fun setLocalJson(toJson: String?) {
        // Stores the JSON only when it is non-null, keeping the earlier cache otherwise.
        if (null != toJson)
            SPRepository.INSTANCE.flip_json = toJson
    }

    override fun getUIRecyclerView(): RecyclerView? = recyclerView

    override fun getFragmentContext(): Context? {
        return context
    }
}
