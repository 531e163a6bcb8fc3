/*
 * Binds an observable list to a RecyclerView, using one data binding layout for every row. Rows
 * are inflated through DataBindingUtil so that each root carries its binding, which
 * onBindViewHolder looks up again and hands to the subclass's onBindItem. While the adapter is
 * attached to a RecyclerView, an inner callback on the list turns each list change into the
 * matching notify call, so callers can edit the list without notifying the adapter themselves.
 */
package com.cyrarix.other.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.module_plugin_base.utils.LogUtils

abstract  class BaseBindingAdapter<M, B : ViewDataBinding?>(private var items: ObservableArrayList<M>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val dataListChangedCallback: ListChangedCallback = ListChangedCallback()
    /**
     * Inflating with DataBindingUtil, rather than a plain inflater, ties the binding to the root
     * view so that getBinding can find it at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutResId(), parent, false)
        return BaseBindingViewHolder(binding.root)
    }

    abstract  fun getLayoutResId(): Int
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is BaseBindingViewHolder) {
            return
        }
        val bean = items[position]
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)
        onBindItem(binding, bean, position)
        // Runs pending binding expressions now, so the row shows the new bean on this pass instead
        // of on the next frame.
        binding?.executePendingBindings()
    }

    abstract fun onBindItem(binding: B?, bean: M, position: Int)
    /**
     * The list is observed only between attach and detach, so a detached adapter holds no callback
     * on the list and is not told of its changes.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        items.addOnListChangedCallback(dataListChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items.removeOnListChangedCallback(dataListChangedCallback)
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size
    }

    inner class ListChangedCallback : ObservableList.OnListChangedCallback<ObservableArrayList<*>>() {
        override fun onChanged(newItems: ObservableArrayList<*>) {
            LogUtils.i("ListChangedCallback", "onChanged:$newItems")
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            newItems: ObservableArrayList<*>,
            positionStart: Int,
            itemCount: Int
        ) {
            LogUtils.i(
                "ListChangedCallback",
                "onItemRangeChanged:" + positionStart + "--" + itemCount + "," + newItems
            )
            // The non-null payload reaches the payload overload of onBindViewHolder, which is not
            // overridden here, so the full bind still runs.
            notifyItemRangeChanged(positionStart, itemCount, "")
        }

        override fun onItemRangeInserted(
            newItems: ObservableArrayList<*>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(
            newItems: ObservableArrayList<*>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // RecyclerView can only animate a single-item move, so moving, say, three items from
            // position 0 to 5 falls back to a full refresh.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition)
            } else {
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeRemoved(
            newItems: ObservableArrayList<*>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
