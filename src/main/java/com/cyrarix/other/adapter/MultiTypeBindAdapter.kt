/*
 * Drives a RecyclerView over a mixed list of BaseAdapterItem rows, where each row reports its own
 * view type and the holders registered at construction supply the layout and binding for that
 * type.
 */
package com.cyrarix.other.adapter

import androidx.databinding.ObservableArrayList

import com.cyrarix.other.adapter.base.BaseAdapterItem
import com.cyrarix.other.adapter.base.BaseBindingMultiAdapter
import com.cyrarix.other.adapter.viewholder.BannerViewHolder
import com.cyrarix.other.adapter.viewholder.DividerViewHolder
import com.cyrarix.other.adapter.viewholder.GridViewHolder
import com.cyrarix.other.adapter.viewholder.ListViewHolder

class MultiTypeBindAdapter(items:ObservableArrayList<BaseAdapterItem>):BaseBindingMultiAdapter<BaseAdapterItem>(items=items) {
    companion object{
        const val ITEM_TYPE_BANNER = 0
        const val ITEM_TYPE_GRID = 1
        const val ITEM_TYPE_LIST = 2
        const val ITEM_TYPE_DIVIDER = 3
    }
    init {
        addLayoutType(BannerViewHolder())
        addLayoutType(GridViewHolder())
        addLayoutType(ListViewHolder())
        addLayoutType(DividerViewHolder())
    }
    /**
     * Each row picks its layout by its own itemType; a type that no registered holder claims makes
     * onCreateViewHolder throw.
     */
    override fun getTypeByPosition(position: Int): Int {
        return items[position].itemType()
    }
}
