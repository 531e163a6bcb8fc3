/*
 * Shows PluginActivityBean rows in a RecyclerView and attaches the grouped list and each row's
 * rounded background through Data Binding. bindItemList builds the adapter and a scroll listener
 * on the first binding. Later bindings only jump the requested group position to the top. The
 * scroll listener reports the first visible position back through onScrollPosition, so the caller
 * can follow which group is showing. Each row's corner shape comes from its ItemListBgType.
 */
package com.cyrarix.phoneinfo.adapter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.module_plugin_base.beans.ItemListBgType
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.module_plugin_base.utils.DrawableHelper
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.databinding.AdapterMainListItemBinding

class ItemListAdapter(val list: ObservableArrayList<PluginActivityBean>) : BaseBindingAdapter<PluginActivityBean, AdapterMainListItemBinding>(list) {

    /**
     * The click lambdas read this property at click time, so reassigning it also affects rows that
     * are already bound.
     */
    var itemClick: ((key: String, data: PluginActivityBean) -> Unit)? = null
        set(value) {
            field = value
        }

    var itemLongClick: ((key: String, data: PluginActivityBean) -> Unit)? = null
        set(value) {field = value}

    override fun onBindItem(binding: AdapterMainListItemBinding?, bean: PluginActivityBean, position: Int) {
            // Both click and long click are reported with the same key, "item", plus the row's
            // bean.
            binding?.tvItem?.setOnClickListener {
                itemClick?.invoke("item", bean)
            }

        binding?.tvItem?.setOnLongClickListener {
            itemLongClick?.invoke("item", bean)
            // Returning true consumes the long press, so no ordinary click fires after it.
            return@setOnLongClickListener true
        }
        // The bean is set after the listeners so the layout's own bindings see this row's data.
        binding?.model = bean
    }

    override fun getLayoutResId(): Int {
        return R.layout.adapter_main_list_item
    }
}

/**
 * 分组列表：首次绑定建立adapter和滚动监听，之后的绑定只滚到分组所在位置
 */
@BindingAdapter(value = ["bindItemList", "itemClick", "itemLongClick", "itemListScrollToPosition", "onScrollPosition"], requireAll = false)
fun RecyclerView.bindItemList(
    datalist: ObservableArrayList<PluginActivityBean>,
    itemClick: ((key: String, data: PluginActivityBean) -> Unit)? = null,
    itemLongClick: ((key: String, data: PluginActivityBean) -> Unit)? = null,
    itemListScrollToPosition: Int,
    onScrollPosition: ((Int) -> Unit)? = null
) {
    adapter?.apply {
        // The group's first item is put at the top of the list, not just into view.
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(itemListScrollToPosition, 0)
        return
    }
    layoutManager = LinearLayoutManager(context)
    adapter = ItemListAdapter(datalist).also {
        it.itemClick = itemClick
        it.itemLongClick = itemLongClick
    }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A non-linear layout manager or an empty list yields NO_POSITION, which is not
            // reported.
            val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            if (position != RecyclerView.NO_POSITION) {
                onScrollPosition?.invoke(position)
            }
        }
    })
}

/**
 * 分组的圆角背景：组首行圆上角，组末行圆下角，独占一组的行四角都圆
 */
@BindingAdapter(value = ["ItemListAdapter_bindBg"], requireAll = false)
fun AppCompatTextView.ItemListAdapter_bindBg(bgType: ItemListBgType?) {
    // Corner radius is 10dp, converted to pixels once per call.
    val r = DensityUtils.dip2px(10f).toFloat()
    // Null or any other type falls through to all-zero radii, giving square corners for rows in
    // the middle of a group.
    val radii = when (bgType) {
        ItemListBgType.Top -> floatArrayOf(r, r, 0f, 0f)
        ItemListBgType.Bottom -> floatArrayOf(0f, 0f, r, r)
        ItemListBgType.Round -> floatArrayOf(r, r, r, r)
        else -> floatArrayOf(0f, 0f, 0f, 0f)
    }
    // All three states share the same radii; only the middle drawable differs, with a grey fill
    // instead of white.
    background = DrawableHelper.createSelector(
        DrawableHelper.createDrawable(Color.WHITE, cornerRadii = radii),
        DrawableHelper.createDrawable(0xFFE0E0E0.toInt(), cornerRadii = radii),
        DrawableHelper.createDrawable(Color.WHITE, cornerRadii = radii)
    )
}
