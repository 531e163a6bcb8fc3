/*
 * Grid row bean that keeps its cells in an observable list and reports the grid type, which
 * GridViewHolder also returns.
 */
package com.cyrarix.other.bean

import androidx.databinding.ObservableArrayList
import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem

data class GridItem (val items:ObservableArrayList<GridItemListItem>): BaseAdapterItem
{
    override fun itemType(): Int {
        return MultiTypeBindAdapter.ITEM_TYPE_GRID
    }
}
