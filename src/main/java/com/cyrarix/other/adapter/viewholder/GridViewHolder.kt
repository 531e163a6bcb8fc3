/*
 * Binds grid rows: the holder inflates the provider grid layout, and when it gets a GridItem it
 * sets that bean as the binding's model.
 */
package com.cyrarix.other.adapter.viewholder

import androidx.databinding.ViewDataBinding
import com.cyrarix.other.R
import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem
import com.cyrarix.other.adapter.base.BaseBindingMultiAdapter
import com.cyrarix.other.bean.GridItem
import com.cyrarix.other.databinding.OtherProviderGridItemBinding

class GridViewHolder : BaseBindingMultiAdapter.BaseBindingMultiViewHolder<BaseAdapterItem>() {

    override fun layoutResId(): Int {
        return R.layout.other_provider_grid_item
    }

    override fun onBindItem(binding: ViewDataBinding?, bean: BaseAdapterItem, position: Int) {
        // Binds only when both the generated binding and the bean have the expected types;
        // otherwise the model set by an earlier bind stays in place.
        if (binding is OtherProviderGridItemBinding && bean is GridItem) {
            binding.model = bean
        }
    }

    override fun itemType(): Int {
        // Matches GridItem.itemType, which pairs grid beans with this holder.
        return MultiTypeBindAdapter.ITEM_TYPE_GRID
    }
}
