/*
 * Divider row bean; id is its only property, so equality and hashing depend on id alone.
 */
package com.cyrarix.other.bean

import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem

data class DividerItem(val id: Int) : BaseAdapterItem {
    override fun itemType(): Int {
        return MultiTypeBindAdapter.ITEM_TYPE_DIVIDER
    }
}
