/*
 * Shows search results held in an observable list, one text row per item, and highlights the part
 * of each name that matches searchKey through bindHighlight. Any change to the list or to
 * searchKey rebinds every row, because each list callback calls notifyDataSetChanged. The list is
 * watched only while the adapter is attached to a RecyclerView, and a tap passes the item to
 * itemClick with the key "item".
 */
package com.cyrarix.phoneinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.phoneinfo.R

/**
 * 搜索结果列表，条目名称中与搜索关键字相同的部分高亮
 */
class ItemListSearchAdapter(val list: ObservableArrayList<PluginActivityBean>) : RecyclerView.Adapter<ItemListSearchAdapter.SearchViewHolder>() {

    var itemClick: ((key: String, data: PluginActivityBean) -> Unit)? = null

    /**
     * Assigning the same key again does not rebind.
     */
    var searchKey: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Every kind of change, even a single insert, falls back to a full refresh, so rows get no
     * per-item animations.
     */
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<PluginActivityBean>>() {
        override fun onChanged(sender: ObservableList<PluginActivityBean>?) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<PluginActivityBean>?, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeInserted(sender: ObservableList<PluginActivityBean>?, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(sender: ObservableList<PluginActivityBean>?, fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<PluginActivityBean>?, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_search_list_item, parent, false)
        // The item layout's root must be an AppCompatTextView, or this cast throws.
        return SearchViewHolder(view as AppCompatTextView)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val bean = list[position]
        holder.tvItem.text = bean.itemName
        holder.tvItem.bindHighlight(searchKey, bean.itemName)
        // The listener captures the bean bound at this moment; binding the holder again replaces
        // the listener.
        holder.tvItem.setOnClickListener {
            itemClick?.invoke("item", bean)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Registered here and removed on detach, so the list holds no callback to this adapter
        // while the adapter is not attached.
        list.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        list.removeOnListChangedCallback(listChangedCallback)
    }

    class SearchViewHolder(val tvItem: AppCompatTextView) : RecyclerView.ViewHolder(tvItem)
}
