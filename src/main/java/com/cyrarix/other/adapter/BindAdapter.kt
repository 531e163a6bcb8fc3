/*
 * Holds data-binding adapters that wire layout attributes to RecyclerViews, a refresh layout, a
 * banner, a line chart, click listeners and a two-way float text field. The list adapters are
 * installed once per RecyclerView and keep the ObservableArrayList they first receive, so later
 * attribute values are ignored. setFloat and getFloat form the two-way pair for android:text.
 * setFloat compares against getFloat so that text the user is typing is not overwritten.
 */
package com.cyrarix.other.adapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.testpress.mikephil.charting.charts.LineChart
import com.github.testpress.mikephil.charting.data.Entry
import com.github.testpress.mikephil.charting.data.LineData
import com.github.testpress.mikephil.charting.data.LineDataSet
import com.github.testpress.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.textfield.TextInputEditText
import com.cyrarix.other.adapter.base.BaseAdapterItem
import com.cyrarix.other.adapter.viewholder.BannerViewHolder
import com.cyrarix.other.bean.BannerItemListItem
import com.cyrarix.other.bean.DatabindingItem
import com.cyrarix.other.bean.GridItemListItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * 封装单种类型的Adapter
 */
@BindingAdapter(
    value = ["listdata", "itemClick", "itemLongClick"]
)
fun bindDatabindingAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<DatabindingItem>,
    itemClick: ((pos: Int, item: DatabindingItem) -> Unit)? = null,
    itemLongClick: ((pos: Int, item: DatabindingItem) -> Unit)? = null
) {
    // Skips only when both a layout manager and an adapter exist. If either one is missing, both
    // are replaced, and the click callbacks are set again from this call.
    if (recyclerView.layoutManager != null && recyclerView.adapter != null) return
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    val adapter = DataBindingAdapter(data)
    adapter.itemClickListener = itemClick
    adapter.itemLongClickListener = itemLongClick
    recyclerView.adapter = adapter
}

@BindingAdapter(value = ["multilistdata"], requireAll = false)
fun bindDatabindingMultiAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<BaseAdapterItem>,
) {
    // Unlike the other list binders, this one checks only the adapter. A layout manager set in XML
    // is replaced on the first bind.
    if (recyclerView.adapter != null) return
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = MultiTypeBindAdapter(data)
}

/**
 * 封装刷新控件
 */
@BindingAdapter(value = ["refreshing", "moreLoading", "hasMore"], requireAll = false)
fun bindSmartRefreshLayout(
    smartLayout: SmartRefreshLayout, refreshing: Boolean, moreLoading: Boolean, hasMore: Boolean
) {
    // Only false values act: they stop the indicators. A true value starts nothing, so refreshing
    // and loading are started by the layout's own gestures.
    if (!refreshing) {
        smartLayout.finishRefresh()
    }
    if (!moreLoading) {
        smartLayout.finishLoadMore()
    }
}

/**
 * 封装banner控件
 */
@BindingAdapter("bannerlist")
fun bindBannerAdapter(
    banner: Banner<BannerItemListItem, BannerAdapter<BannerItemListItem, BannerViewHolder.BaseViewHolder>>,
    data: List<BannerItemListItem>
) {
    // The adapter is set once; each later list replaces the shown data.
    if (banner.adapter == null) banner.setAdapter(BannerViewHolder.MyBannerAdapter())
    banner.setDatas(data)
}

@BindingAdapter("bindBackground")
fun bindBackground(view: View, color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("bindTextColor")
fun bindTextColor(view: TextView, color: Int) {
    view.setTextColor(color)
}

/**
 * grid绑定adapter
 */
@BindingAdapter("griddata")
fun bindGridAdapter(recyclerView: RecyclerView, items: ObservableArrayList<GridItemListItem>) {
    if (recyclerView.layoutManager != null && recyclerView.adapter != null) return
    // Lays the grid out in two columns.
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    recyclerView.adapter = GridAdapter(items)
}

@BindingAdapter(value = ["bindStockValues"], requireAll = false)
fun bindStockValues(lineChart: LineChart, data: ObservableArrayList<Entry>) {
    // The first call builds a single data set from a copy of the list. Later calls clear data set
    // 0 and refill it in place, which keeps that set's styling.
    if (lineChart.data == null) {
        val dataSet: LineDataSet = LineDataSet(ArrayList(data), "Label")
        val list = ArrayList<ILineDataSet>()
        list.add(dataSet)
        lineChart.data = LineData(list)
    } else {
        val dataSet: ILineDataSet =
            lineChart.data.getDataSetByIndex(0)
        dataSet.clear()
        data.forEach { dataSet.addEntry(it) }
    }
    // Both notifications are needed: the first recomputes the data's bounds, and the second makes
    // the chart recalculate its axes and redraw.
    lineChart.data!!.notifyDataChanged()
    lineChart.notifyDataSetChanged()
    // Scrolls so the newest entry is in view. For example, with 30 entries it calls
    // moveViewToX(30f). The scroll is skipped when the set is empty.
    if (lineChart.data.getDataSetByIndex(0).entryCount > 0) {
        lineChart.moveViewToX(lineChart.data.getDataSetByIndex(0).entryCount.toFloat())
    }
}

@BindingAdapter("android:text")
fun setFloat(view: TextInputEditText, value: Float?) {
    // Text that already reads as the value (such as "" for 0 or "1." for 1) is kept, so typing is
    // not rewritten and the cursor stays.
    if (getFloat(view) == (value ?: 0F)) return
    // A null value is written as "0", which getFloat reads back as 0F.
    if (value == null) {
        view.setText("0")
    } else {
        view.setText(value.toString())
    }
}

@InverseBindingAdapter(attribute = "android:text")
fun getFloat(view: TextInputEditText): Float {
    val text = view.text.toString()
    // Empty text reads as 0F. Text that fails to parse, such as "-" or ".", also reads as 0F
    // through the catch below.
    if (text.isEmpty()) return 0F

    return text.let {
        try {
            it.toFloat()
        } catch (e: Exception) {
            0F
        }
    }
}

@BindingAdapter(value = ["bindClick"], requireAll = false)
fun bindClick(view: View, onClick: View.OnClickListener) {
    // Routes every click on the view to the bound listener.
    view.setOnClickListener {
        onClick.onClick(it)
    }
}
