/*
 * Data binding adapters that let layouts attach list adapters to RecyclerViews and set background,
 * selected state and text color from attributes. The three list binders share the attribute names
 * listdata and onItemClick, so data binding picks among them by the element type of the bound
 * ObservableArrayList. Each one sets a vertical LinearLayoutManager and passes the optional click
 * callback into the new adapter.
 */
package com.cyrarix.other.ui.discord

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.other.ui.discord.adapter.DaoListAdapter
import com.cyrarix.other.ui.discord.adapter.MemberListAdapter
import com.cyrarix.other.ui.discord.adapter.TopicListAdapter
import com.cyrarix.other.ui.discord.model.DaoModel
import com.cyrarix.other.ui.discord.model.MemberModel
import com.cyrarix.other.ui.discord.model.TopicModel

/**
 * bindTopicAdapter topic列表适配器绑定
 * bindDaoAdapter dao列表适配器绑定
 * bindMemberAdapter member列表适配器绑定
 */
@BindingAdapter(value = ["listdata", "onItemClick"], requireAll = false)
fun bindMemberAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<MemberModel>,
    onItemClickListener: ((bean: MemberModel, position: Int) -> Unit)? = null
) {
    // Only the first binding builds an adapter, and later rebinds return here, so a different list
    // instance or listener bound afterwards is not applied. With requireAll false and no
    // onItemClick attribute, the listener arrives as null and item clicks do nothing.
    if (recyclerView.adapter != null) return
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    val adapter = MemberListAdapter(data)
    adapter.onItemClickListener = onItemClickListener
    recyclerView.adapter = adapter
}

@BindingAdapter(value = ["listdata", "onItemClick"], requireAll = false)
fun bindDaoAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<DaoModel>,
    onItemClickListener: ((bean: DaoModel, position: Int) -> Unit)? = null
) {
    if (recyclerView.adapter != null) return
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    val adapter = DaoListAdapter(data)
    adapter.onItemClickListener = onItemClickListener
    recyclerView.adapter = adapter
}

@BindingAdapter(value = ["listdata", "onItemClick"], requireAll = false)
fun bindTopicAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<TopicModel>,
    onItemClickListener: ((bean: TopicModel, position: Int) -> Unit)? = null
) {
    if (recyclerView.adapter != null) return
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    val adapter = TopicListAdapter(data)
    adapter.onItemClickListener = onItemClickListener
    recyclerView.adapter = adapter
}
//设置背景
@BindingAdapter(value = ["bindBgColor"], requireAll = false)
fun bindColor(view: View, bgColor: Int) {
    // The int goes to setBackgroundResource, so the attribute must reference a drawable or color
    // resource, not a raw color value.
    view.setBackgroundResource(bgColor)
}
//设置选中状态
@BindingAdapter(value = ["bindSelect"], requireAll = false)
fun bindSetSelect(view: View, select: Boolean) {
    // The selected state drives any selector drawables or color state lists on this view.
    view.isSelected = select
}
//设置字颜色
@BindingAdapter(value = ["bindTextColor"], requireAll = false)
fun bindTextColor(view: TextView, textColor: ColorStateList) {
    // A ColorStateList lets the text color follow view states, such as the selected state set
    // through bindSelect.
    view.setTextColor(textColor)
}
