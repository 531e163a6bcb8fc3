/*
 * Supplies the divider row: its type constant matches DividerItem.itemType, and binding is a
 * no-op, so the row shows only what its layout declares.
 */
package com.cyrarix.other.adapter.viewholder

import androidx.databinding.ViewDataBinding
import com.cyrarix.other.R
import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem
import com.cyrarix.other.adapter.base.BaseBindingMultiAdapter

class DividerViewHolder : BaseBindingMultiAdapter.BaseBindingMultiViewHolder<BaseAdapterItem>() {
    override fun layoutResId(): Int {
        return R.layout.other_provider_divider_item
    }

    override fun itemType(): Int {
        return MultiTypeBindAdapter.ITEM_TYPE_DIVIDER
    }

    /**
     * Leaves the inflated view unchanged for every bean and position.
     */
    override fun onBindItem(binding: ViewDataBinding?, bean: BaseAdapterItem, position: Int) {
    }

}
