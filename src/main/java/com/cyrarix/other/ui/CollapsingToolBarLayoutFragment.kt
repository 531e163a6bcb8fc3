/*
 * Shows a toolbar, a collapsing app bar and a list of twenty placeholder titles, with
 * OffsetListener logging the app bar offsets. initView finds the views and wires the shared
 * adapter and the listener. initData reads the PluginActivityBean from the data argument to set
 * the title and to show the top-right text only when a code URL exists. initEvent makes back
 * finish the activity and makes the top-right text open that URL. The later hooks reach views
 * through the nullable fields, so they do nothing if initView found none.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.R
import com.cyrarix.other.listener.OffsetListener

class CollapsingToolBarLayoutFragment(delayInit: Boolean = false):BaseFragment(delayInit) {

    private var bean: PluginActivityBean? = null
    private var toolbar: PluginToolBar? = null
    private var list:RecyclerView? = null
    private var appBar: AppBarLayout? = null

    override fun resouceId(): Int = R.layout.fragment_collapsing_toolbar_layout

    override fun initView() {
        toolbar = view?.findViewById(R.id.toolbar)
        list = view?.findViewById(R.id.list)
        appBar = view?.findViewById(R.id.appBar)
        // This is a default title, replaced by the bean's item name in initData when one is
        // passed.
        toolbar?.setTitle("CollapsingToolBarLayout")
        list?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mMyAdapter
        }
        appBar?.addOnOffsetChangedListener(OffsetListener())
    }

    /**
     * Built lazily on first use, so initView and initData share one adapter whichever touches it
     * first.
     */
    private val mMyAdapter:MyAdapter by lazy { MyAdapter() }

    override fun initData() {
        bean = arguments?.getParcelable<PluginActivityBean?>("data")
        bean?.let {
            toolbar?.setTitle(it.itemName)
            toolbar?.rightTopTextView?.visibility = if(it.codeUrl.isEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
        }
        // setNewData replaces the adapter's list with the titles Title 0 through Title 19.
        MutableList(20){
            "Title $it"
        }.apply(mMyAdapter::setNewData)
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            activity?.finish()
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }
    }

    /**
     * Without a bean this does nothing; otherwise the code URL goes to whatever app handles
     * ACTION_VIEW for it.
     */
    private fun openBrowser(){
        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun updateTitle() {

    }

    override fun onSearchListener(key: String?) {

    }

    class MyAdapter:BaseQuickAdapter<String,BaseViewHolder>(R.layout.other_adapter_main){
        /**
         * Only the title view is filled, with the item string.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            val title:TextView = holder.getView(R.id.title)
            val summary:TextView = holder.getView(R.id.summary)
            title.text = item
        }
    }
}
