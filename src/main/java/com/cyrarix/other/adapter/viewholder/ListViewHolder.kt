/*
 * Binds single list rows: the holder inflates the provider list layout, and when it gets a
 * ListItem it sets that bean as the binding's model.
 */
package com.cyrarix.other.adapter.viewholder

import androidx.databinding.ViewDataBinding
import com.cyrarix.other.R
import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem
import com.cyrarix.other.adapter.base.BaseBindingMultiAdapter
import com.cyrarix.other.bean.ListItem
import com.cyrarix.other.databinding.OtherProviderListItemBinding

class ListViewHolder : BaseBindingMultiAdapter.BaseBindingMultiViewHolder<BaseAdapterItem>() {
    override fun layoutResId(): Int {
        return R.layout.other_provider_list_item
    }

    override fun onBindItem(binding: ViewDataBinding?, bean: BaseAdapterItem, position: Int) {
        // A wrong binding or bean type skips the assignment silently, so a recycled row keeps its
        // earlier model.
        if (binding is OtherProviderListItemBinding && bean is ListItem) {
            binding.model = bean
        }
    }

    override fun itemType(): Int {
        // Matches ListItem.itemType, which pairs list beans with this holder.
        return MultiTypeBindAdapter.ITEM_TYPE_LIST
    }
}
