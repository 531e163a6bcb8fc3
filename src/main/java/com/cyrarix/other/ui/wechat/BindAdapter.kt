/*
 * Two binding adapters share the "listdata" and "itemClick" attributes and differ only in list
 * element type: bottom models get a vertical list, and top models get a three-column grid. Each
 * wraps the given ObservableArrayList in its adapter and hands over the optional click callback.
 */
package com.cyrarix.other.ui.wechat

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.other.ui.wechat.adapter.BottomFragmentAdapter
import com.cyrarix.other.ui.wechat.adapter.TopFragmentAdapter
import com.cyrarix.other.ui.wechat.model.BottomListModel
import com.cyrarix.other.ui.wechat.model.TopListModel

/**
 * 绑定Adapter
 */


@BindingAdapter("listdata", "itemClick")
fun bindWechatListAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<BottomListModel>,
    itemClick: ((Int, BottomListModel) -> Unit)? = null
) {
    // Only the first binding pass does the setup; later passes return here, even with another list
    // or callback.
    if (recyclerView.adapter != null) return
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    val weChatItemAdapter = BottomFragmentAdapter(data)
    weChatItemAdapter.itemClick = itemClick
    recyclerView.adapter = weChatItemAdapter
}

@BindingAdapter("listdata", "itemClick")
fun bindMiniProgramListAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<TopListModel>,
    itemClick: ((Int, TopListModel) -> Unit)? = null
) {
    // Same guard as the bottom list, so a second list is never attached.
    if (recyclerView.adapter != null) return
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
    val miniProgramItemAdapter = TopFragmentAdapter(data)
    miniProgramItemAdapter.itemClick = itemClick
    recyclerView.adapter = miniProgramItemAdapter
}
