/*
 * Shows the icon, title and summary of one ListBean as the target screen of a shared-element
 * transition. A caller opens it through start, passing the bean as the "data" extra and a Bundle
 * of activity options. initView finds the views and gives them the transition names "icon",
 * "title" and "summary"; the calling screen must tag its views with the same names for them to
 * animate across. initData then fills those views from the bean, skipping any view that was not
 * found.
 */
package com.cyrarix.shareelement.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.shareelement.R
import com.cyrarix.shareelement.bean.ListBean

/**
 * 共享元素界面
 */
class DetailActivity : BaseActivity() {
    companion object {
        /**
         * bundle is handed to startActivity as the launch options, which is what carries the
         * shared-element pairs into this screen.
         */
        fun start(context: Activity, bean: ListBean, bundle: Bundle) {
            context.startActivity(
                Intent(context, DetailActivity::class.java).putExtra("data", bean),
                bundle
            )
        }
    }

    private var toolbar: PluginToolBar? = null
    private var icon: ImageView? = null
    private var title: TextView? = null
    private var summary: TextView? = null
    private var mListBean: ListBean? = null

    override fun resouceId(): Int = R.layout.share_element_detail

    override fun initView(savedInstanceState: Bundle?) {
        toolbar = findViewById(R.id.toolbar)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        summary = findViewById(R.id.summary)
        icon?.let { iconView ->
            ViewCompat.setTransitionName(iconView, "icon")
        }
        title?.let { titleView ->
            ViewCompat.setTransitionName(titleView, "title")
        }
        summary?.let { summaryView ->
            ViewCompat.setTransitionName(summaryView, "summary")
        }
    }

    override fun initData() {
        mListBean = intent?.getParcelableExtra("data")
        toolbar?.setTitle("详情")
        // With no bean, or a bean without an icon value, the view falls back to
        // R.drawable.ic_ball.
        icon?.setImageResource(mListBean?.icon ?: R.drawable.ic_ball)
        title?.setText(mListBean?.title)
        summary?.setText(mListBean?.summary)
    }

    override fun initEvent() {
        toolbar?.setOnBackListener { onBackPressed() }
    }
}
