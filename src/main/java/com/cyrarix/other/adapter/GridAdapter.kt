/*
 * Shows each GridItemListItem with the other_grid_adapter_item layout by setting it as the
 * binding's model, and passes the observable list to BaseBindingAdapter. A null binding is
 * skipped.
 */
package com.cyrarix.other.adapter

import androidx.databinding.ObservableArrayList
import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.bean.GridItemListItem
import com.cyrarix.other.databinding.OtherGridAdapterItemBinding

class GridAdapter(items: ObservableArrayList<GridItemListItem>) :
    BaseBindingAdapter<GridItemListItem, OtherGridAdapterItemBinding>(items) {
    override fun getLayoutResId() = R.layout.other_grid_adapter_item
    override fun onBindItem(binding: OtherGridAdapterItemBinding?,bean: GridItemListItem, position: Int) {
        binding?.model = bean
    }
}
