/*
 * RecyclerView adapter that lists FloatBean entries, one row per bean, showing each bean's package
 * name and class name. setData replaces the whole list and refreshes every row, and MyViewHolder
 * binds a single bean into its row's text views.
 */
package com.cyrarix.viewactivity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.viewactivity.R
import com.cyrarix.viewactivity.bean.FloatBean

class FloatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list indexed by row position; changing it directly without a notify call leaves the
     * rows stale.
     */
    var mData = ArrayList<FloatBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_float_item, parent, false))

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only MyViewHolder is ever created here, so other holder types are never bound.
        when (holder) {
            is MyViewHolder -> {
                val item = mData[position]
                holder.setData(item)
            }
        }
    }

    /**
     * Copies the elements into mData rather than keeping the caller's list, so later changes to
     * the argument do not reach the adapter.
     */
    fun setData(mData: List<FloatBean>) {
        this.mData.clear()
        this.mData.addAll(mData)
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The label views are looked up but never written; only tvPackage and tvClassName change
         * per bean.
         */
        private var tvPackagelbl: TextView? = itemView.findViewById(R.id.tvPackagelbl)
        private var tvPackage: TextView? = itemView.findViewById(R.id.tvPackage)
        private var tvClassNamelbl: TextView? = itemView.findViewById(R.id.tvClassNamelbl)
        private var tvClassName: TextView? = itemView.findViewById(R.id.tvClassName)

        fun setData(bean: FloatBean) {
            tvPackage?.text = bean.packageName
            tvClassName?.text = bean.className

        }
    }
}
