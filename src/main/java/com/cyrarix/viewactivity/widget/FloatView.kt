/*
 * Shows a collapsible title bar with a list of recently seen windows, fed by EventBus.
 * Construction inflates the layout, binds the child views, wires the arrow toggle and registers
 * for EventMessage posts. Each matching post replaces the adapter's rows on the main thread. The
 * owner must call release when the view is discarded so EventBus stops holding a reference to it.
 */
package com.cyrarix.viewactivity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.viewactivity.R
import com.cyrarix.viewactivity.adapter.FloatAdapter
import com.cyrarix.viewactivity.bean.EventMessage
import com.cyrarix.viewactivity.bean.FloatBean
import com.cyrarix.module_plugin_base.widget.CustomDividerItemDecoration
import com.cyrarix.viewactivity.layoutmanager.FullyLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("CheckResult", "InflateParams")
class FloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var tv_title: TextView? = null
    private var iv_down: ImageView? = null
    private var recyclerview: RecyclerView? = null
    /**
     * Created on first use, which happens in initView when the list is given its adapter.
     */
    private val mAdapter: FloatAdapter by lazy {
        FloatAdapter()
    }

    init {
        // Inflates into this layout itself, so the findViewById calls in initView search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.widget_float_view, this, true)
        initView()
        initEvent()
        //注册 EventBus 订阅
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
    }

    private fun initEvent() {
        iv_down?.run {
            setOnClickListener {
                // The selected flag holds the expanded state. A first tap turns the arrow 180
                // degrees and shows the list; a second tap turns it back and removes the list from
                // layout.
                it.isSelected = !it.isSelected
                when {
                    it.isSelected -> {
                        it.rotation = 180f
                        recyclerview?.visibility = VISIBLE
                    }
                    else -> {
                        it.rotation = 0f
                        recyclerview?.visibility = GONE
                    }
                }
            }
        }
    }

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        iv_down = findViewById(R.id.iv_down)
        recyclerview = findViewById(R.id.recyclerview)
        val customDividerItemDecoration = CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider drawable is set only when the resource resolves.
        ResourcesCompat.getDrawable(resources, R.drawable.line, null)?.let {
            customDividerItemDecoration.setDrawable(it)
        }
        recyclerview?.run {
            layoutManager = FullyLinearLayoutManager(context)
            addItemDecoration(customDividerItemDecoration)
            adapter = mAdapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Only type 1 messages carrying a list update the rows. A failure while setting them is
        // caught by runCatching and ignored.
        if (event.type == EventMessage.TYPE_EVENT_MESSAGE && event.data is List<*>)
            runCatching {
                mAdapter.setData(event.data as List<FloatBean>)
            }
    }

    fun release() {
        EventBus.getDefault().unregister(this)
    }
}
