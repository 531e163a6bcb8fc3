/*
 * Lists plugin items by name from a private list that setData replaces as a whole, and passes the
 * tapped item to onItemClickListener. Rows are inflated with the activity's inflater, not the
 * parent's context.
 */
package com.cyrarix.phoneinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.phoneinfo.R

/**
 * One row per demo of a category list; a tap hands the row's bean to the click listener.
 */
class PluginItemAdapter(val activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<PluginActivityBean>()

    var onItemClickListener: ((PluginActivityBean) -> Unit)? = null
        /**
         * The setter gets a JVM name of its own so it does not clash with setOnItemClickListener
         * below, which takes the same function type.
         */
        @JvmName("onItemClickListener") set

    fun setOnItemClickListener(listener: (PluginActivityBean) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Copies the given items, so the caller may go on changing its own list.
     */
    fun setData(list: List<PluginActivityBean>) {
        val items = ArrayList(list)
        this.list.clear()
        this.list.addAll(items)
        // Rebinds every row; the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_item_view, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        // The title view is looked up on each bind because ItemViewHolder keeps no view
        // references.
        holder.itemView.findViewById<TextView>(R.id.item_jm_tv_title).text = bean.itemName
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(bean)
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
