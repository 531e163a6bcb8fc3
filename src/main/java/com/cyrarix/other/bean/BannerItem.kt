/*
 * Bean for one banner row; its pages sit in an observable list, so data binding can react when
 * pages are added or removed.
 */
package com.cyrarix.other.bean

import androidx.databinding.ObservableArrayList
import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem

data class BannerItem(val items: ObservableArrayList<BannerItemListItem>) : BaseAdapterItem {
    override fun itemType(): Int {
        return MultiTypeBindAdapter.ITEM_TYPE_BANNER
    }
}
