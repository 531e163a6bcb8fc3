/*
 * Shows a searchable list of media plugin entries and opens the chosen entry as a plugin. It uses
 * the same layout as the list screen. A lazily created ListPresenter works with this fragment as
 * its ListContract.View, and the fragment drives it with loadData and reloadData. It answers the
 * presenter with the media_json cache, the getMediaInfo request and the recycler view, and
 * switches the progress bar and empty view. list holds the last data passed to setData, and search
 * only filters what goes to the adapter.
 */
package com.cyrarix.phoneinfo.module.media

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

class MediaFragment(needDelay: Boolean = true) : BaseFragment(needDelay), ListContract.View {
    override fun updateTitle() {
        mainActivity?.supportActionBar?.title = getString(R.string.nav_media_info)
    }

    /**
     * Each search filters the full list, ignoring case, so clearing or shortening the key brings
     * items back. A null or empty key shows everything.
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
        // A host other than MainActivity makes this cast throw. With no activity, updateTitle
        // cannot set a title.
        this.mainActivity = activity as MainActivity?
    }


    /**
     * Returns the fragment for chaining. Without this call, mMainView stays null and keyboard
     * hiding on click is skipped.
     */
    fun setMainView(mainView: MainContract.View): MediaFragment {
        mMainView = mainView
        return this
    }

    companion object {
        private const val TAG = "MediaFragment"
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
        recyclerView = view?.findViewById(com.cyrarix.phoneinfo.R.id.recyclerview)
        progressBar = view?.findViewById(com.cyrarix.phoneinfo.R.id.progressBar)
        emptyView = view?.findViewById(com.cyrarix.phoneinfo.R.id.emptyView)
        updateTitle()
        // By now recyclerView is set, so the presenter can reach it through getUIRecyclerView.
        mPresenter.setRecyclerView()
        // The adapter exists only if an activity is attached, and that activity must be a
        // BaseActivity or the cast throws. If the adapter is null, initEvent and setData change
        // nothing in the adapter.
        activity?.let {
            adapter = PluginItemAdapter(activity = it as BaseActivity)

            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
        }
    }

    override fun initEvent() {
        adapter?.setOnItemClickListener {
            mMainView?.hideKeyBoard()
            // true from the start callback shows the progress bar, and false hides it.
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
     * The incoming items replace the stored ones, so later searches filter this new set.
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
        return SPRepository.INSTANCE.media_json
    }

    override suspend fun callApi(): ResultBean<PluginActivityBean> {
        return RetrofitManager.create(MaNongBaoService::class.java).getMediaInfo()
    }


    /**
     * A null value leaves the previously cached media_json unchanged.
     */
    override fun setLocalJson(toJson: String?) {
        if (toJson != null) {
            SPRepository.INSTANCE.media_json = toJson
        }
    }

    override fun getUIRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getFragmentContext(): Context? {
        return context
    }

    override fun resouceId(): Int {
        return com.cyrarix.phoneinfo.R.layout.fragment_list_info
    }
}
