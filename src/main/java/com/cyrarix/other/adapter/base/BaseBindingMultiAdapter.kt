/*
 * Serves a RecyclerView whose rows use different layouts, with one BaseBindingMultiViewHolder per
 * view type holding that type's layout and bind logic. Subclasses register holders with
 * addLayoutType and map each position to a type through getTypeByPosition. Creation looks up the
 * holder for the view type to inflate its layout, and binding looks it up again to fill the row
 * from the list item. A list callback that is active only while the adapter is attached forwards
 * list changes as notify calls.
 */
package com.cyrarix.other.adapter.base

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.module_plugin_base.utils.LogUtils

abstract class BaseBindingMultiAdapter<T>(
    var items: ObservableArrayList<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders are keyed by their itemType, so registering a second holder with the same type
     * replaces the first.
     */
    private val typeLayoutRes = SparseArray<BaseBindingMultiViewHolder<T>>()
    private val dataListChangedCallback: ListChangedCallback = ListChangedCallback()

    fun addLayoutType(baseBindingMultiViewHolder: BaseBindingMultiViewHolder<T>) {
        typeLayoutRes.put(baseBindingMultiViewHolder.itemType(), baseBindingMultiViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws when no holder is registered for viewType, so every type that getTypeByPosition
        // can return must be registered before the list is shown.
        if (typeLayoutRes[viewType]?.layoutResId() == null) throw Exception("缺少 viewType = $viewType 类型?")
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(typeLayoutRes[viewType]?.layoutResId() ?: -1, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseBindingMultiViewHolder = typeLayoutRes[getItemViewType(position)]
        val bean = items[position]
        if (null != baseBindingMultiViewHolder)
            // The row view was inflated without data binding, so bind attaches its binding here; a
            // position whose type has no holder is left unbound.
            baseBindingMultiViewHolder.onBindItem(DataBindingUtil.bind(holder.itemView), bean, position)
    }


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
            // The payload is non-null, but there is no payload overload of onBindViewHolder here,
            // so the whole row is rebound.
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
            // Only a single-item move maps onto notifyItemMoved; a block of two or more moved
            // items triggers a full refresh.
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

    /**
     * One instance serves each view type: itemType is its key in typeLayoutRes, layoutResId is
     * inflated in onCreateViewHolder, and onBindItem fills every row of that type.
     */
    abstract class BaseBindingMultiViewHolder<T> {
        abstract fun itemType(): Int

        abstract fun layoutResId(): Int

        abstract fun onBindItem(binding: ViewDataBinding?, bean: T, position: Int)
    }

    override fun getItemViewType(position: Int): Int {
        return getTypeByPosition(position)
    }

    abstract fun getTypeByPosition(position: Int): Int

}
