/*
 * Shows a toolbar whose title and optional code link come from a PluginActivityBean, above a list
 * of twenty sample items; tapping an item opens DetailActivity with a shared-element transition.
 * The bean is taken from the launching intent's "data" extra, or from parseFromShortcut when that
 * extra is missing. It is kept so the toolbar's right-hand action can later open its codeUrl in a
 * browser. Views are looked up in initView, and every later use goes through safe calls, so those
 * uses do nothing before the lookup.
 */
package com.cyrarix.shareelement

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.shareelement.adapter.MainAdapter
import com.cyrarix.shareelement.bean.ListBean
import com.cyrarix.shareelement.ui.DetailActivity

/**
 * 主界面
 */
class MainActivity : BaseActivity() {

    private val mAdapter by lazy { MainAdapter() }
    private var toolbar: PluginToolBar? = null
    private var recyclerview: RecyclerView? = null

    private var bean: PluginActivityBean? = null

    override fun resouceId(): Int {
        return R.layout.share_element_main
    }

    override fun transitionId(): Int {
        return android.R.transition.slide_right
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar = findViewById(R.id.toolbar)
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
    }

    override fun initData() {
        // The intent extra comes first; shortcut parsing is tried only when no bean arrives under
        // "data".
        bean = intent?.getParcelableExtra("data");
        if (bean == null) {
            bean = parseFromShortcut()
        }
        bean?.let {
            toolbar?.setTitle(it.itemName)
            // The right-top link is hidden when codeUrl is null or empty.
            toolbar?.rightTopTextView?.let { tv ->
                tv.visibility = if (!it.codeUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
        val list = ArrayList<ListBean>()
        // The range 0..19 is inclusive, so it adds 20 items numbered 0 to 19.
        for (i in 0..19) {
            list.add(ListBean(
                "码农宝$i",
                "一款可以观看Demo并学习代码的App$i",
                R.drawable.ic_ball
            ))
        }
        mAdapter.setList(list)
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            onBackPressed()
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }
        // Each row's icon, title and summary views are paired with transition names, which the
        // detail screen's views must match for the animation to link them.
        mAdapter.onItemClickListener = { view: View, bean: ListBean ->
            val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@MainActivity,
                androidx.core.util.Pair.create(view.findViewById<ImageView>(R.id.icon), "icon"),
                androidx.core.util.Pair.create(view.findViewById<TextView>(R.id.title), "title"),
                androidx.core.util.Pair.create(view.findViewById<TextView>(R.id.summary), "summary")
            ).toBundle()
            if (bundle != null) {
                DetailActivity.start(this@MainActivity, bean, bundle)
            }
        }
    }

    private fun openBrowser() {
        // Does nothing while bean is null.
        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
