/*
 * Backs a RecyclerView with its own list of MainBean rows, each showing a title and a summary. It
 * also acts as MyItemTouchCallback's position listener: drag and swipe callbacks reorder or remove
 * rows in mData and then send the matching notification.
 */
package com.cyrarix.other.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.other.R
import com.cyrarix.other.bean.MainBean
import com.cyrarix.other.utils.MyItemTouchCallback

class MainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),MyItemTouchCallback.OnItemPositionListener {
    var mData = ArrayList<MainBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.other_adapter_main, parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) holder.setData(mData[position])
    }

    /**
     * Copies the rows into the adapter's own list, so the caller's list can change without
     * affecting what is shown. The copy then triggers a full refresh.
     */
    fun setData(mData: ArrayList<MainBean>) {
        this.mData.clear()
        this.mData.addAll(mData)
        notifyDataSetChanged()
    }

    /**
     * Removes the row and then inserts it at target in the shortened list. For example, [A,B,C]
     * with from 0 and target 2 becomes [B,C,A]. Both indices must be in range.
     */
    override fun onItemSwap(from: Int, target: Int) {
        val bean = mData[from]
        mData.removeAt(from)
        mData.add(target,bean)
        notifyItemMoved(from, target)
    }

    override fun onItemRemoved(position: Int) {
        // The position must be a valid index. The list is changed before notifying, so the count
        // reported afterwards already matches.
        mData.removeAt(position)
        notifyItemRemoved(position)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView? = itemView.findViewById(R.id.title)
        var summary: TextView? = itemView.findViewById(R.id.summary)

        fun setData(mainBean: MainBean) {
            // Each view is null-checked because the inflated layout may lack that id.
            if (title != null) title!!.text = mainBean.title
            if (summary != null) summary!!.text = mainBean.summary
        }
    }
}
