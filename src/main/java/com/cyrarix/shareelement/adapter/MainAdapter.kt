/*
 * Backs the main RecyclerView with its own copy of a ListBean list, inflating one row layout per
 * view holder and filling its icon, title and summary from the item at each position. A tap on a
 * row passes the row view and its item to onItemClickListener, which the host sets.
 */
package com.cyrarix.shareelement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.shareelement.R
import com.cyrarix.shareelement.bean.ListBean

/**
 * 主界面RecyclerView的Adapter
 */
class MainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView? = itemView.findViewById(R.id.icon)
        var title: TextView? = itemView.findViewById(R.id.title)
        var summary: TextView? = itemView.findViewById(R.id.summary)

        fun bindData(bean: ListBean) {
            icon?.setImageResource(bean.icon)
            title?.text = bean.title
            summary?.text = bean.summary
        }
    }

    /**
     * setList copies the given items into this list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val mList = ArrayList<ListBean>()

    var onItemClickListener: ((View, ListBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.share_element_main_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position]
        if (holder is MyViewHolder) {
            holder.bindData(bean)
        }
        // The listener is set again on every bind, so a recycled row reports its current item and
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(it, bean)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setList(list: List<ListBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
