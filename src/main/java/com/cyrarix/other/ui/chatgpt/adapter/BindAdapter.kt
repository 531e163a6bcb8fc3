/*
 * Data-binding handler for the bindChatMessage attribute: the first binding installs a
 * ChatGptAdapter over the observable list plus a LinearLayoutManager.
 */
@file:JvmName("ChatGptAdapterKt")

package com.cyrarix.other.ui.chatgpt.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.other.ui.chatgpt.model.ChatMessage

@BindingAdapter("bindChatMessage")
fun bindChatMessage(recyclerView: RecyclerView,items:ObservableArrayList<ChatMessage>) {
    // Later bindings change nothing, so a different list object passed afterwards is not shown.
    if (recyclerView.adapter != null) return
    recyclerView.adapter = ChatGptAdapter(items)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}
