/*
 * Shows a two-column grid of sample cards that the user can reorder with an ItemTouchHelper, under
 * a toolbar filled from the "data" argument. initView finds the views and attaches the adapter,
 * initData fills the toolbar and the adapter, and initEvent hooks up the toolbar and the touch
 * helper. The adapter is shared by the grid, the data setup and the touch callback, so all of them
 * work on the same item list.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.R
import com.cyrarix.other.adapter.MainAdapter
import com.cyrarix.other.bean.MainBean
import com.cyrarix.other.itemdecoration.RecycleGridDivider
import com.cyrarix.other.utils.MyItemTouchCallback

class DragRecyclerViewFragment : BaseFragment(false) {
    private var toolbar: PluginToolBar? = null
    private var recyclerview: RecyclerView? = null
    private var bean: PluginActivityBean? = null

    override fun initView() {
        toolbar = view?.findViewById(R.id.toolbar)
        recyclerview = view?.findViewById(R.id.recyclerview)
        recyclerview?.let {
            // A span count of 2 lays the 20 sample items out as 10 rows.
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.addItemDecoration(RecycleGridDivider(0xff333333.toInt(), 1))
            // This first access creates the lazy adapter, so initData and initEvent reuse this
            // same instance.
            it.adapter = mAdapter
        }
    }

    override fun initData() {
        val parcelable = arguments?.getParcelable<PluginActivityBean>("data")
        this.bean = parcelable
        parcelable?.let {
            toolbar?.setTitle(it.itemName)
            // When codeUrl is empty, the right-top button is hidden, so there is no way to open
            // the browser.
            toolbar?.rightTopTextView?.visibility =
                if (it.codeUrl.isEmpty()) View.GONE else View.VISIBLE
        }

        val data = ArrayList<MainBean>()
        // Indexes 0 to 19 give 20 items, with titles ending in 0 through 19.
        for (i in 0 until 20) {
            data.add(MainBean("码农宝标题 $i", "长按拖拽 $i"))
        }
        mAdapter.setData(data)
    }

    private val mAdapter: MainAdapter by lazy {
        MainAdapter()
    }

    override fun initEvent() {
        toolbar?.setOnBackListener { activity?.finish() }
        toolbar?.setOnRightTopListener { openBrowser() }
        // The callback gets the same adapter the grid shows, so a drag acts on the items that are
        // displayed.
        ItemTouchHelper(MyItemTouchCallback(mAdapter)).attachToRecyclerView(recyclerview)
    }

    /**
     * 打开浏览器
     */
    private fun openBrowser() {
        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun resouceId(): Int {
        return R.layout.other_drag_recyclerview
    }

    override fun onSearchListener(key: String?) {
    }

    override fun updateTitle() {
    }
}
