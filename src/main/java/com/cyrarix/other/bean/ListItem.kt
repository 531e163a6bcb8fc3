/*
 * Single list row bean that carries its own colors and title and reports the list type, which
 * ListViewHolder also returns.
 */
package com.cyrarix.other.bean

import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem

data class ListItem (val bgColor: Int, val title: String, val titleColor: Int): BaseAdapterItem {
    override fun itemType(): Int {
        return MultiTypeBindAdapter.ITEM_TYPE_LIST
    }
}
