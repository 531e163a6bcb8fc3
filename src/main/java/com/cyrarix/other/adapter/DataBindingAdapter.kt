package com.cyrarix.other.adapter

import androidx.databinding.ObservableArrayList
import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.bean.DatabindingItem
import com.cyrarix.other.databinding.OtherAdapterDatabindingBinding

class DataBindingAdapter(items: ObservableArrayList<DatabindingItem>) :
    BaseBindingAdapter<DatabindingItem, OtherAdapterDatabindingBinding>(items) {
    var itemClickListener: ((pos: Int, item: DatabindingItem) -> Unit)? = null
    var itemLongClickListener: ((pos: Int, item: DatabindingItem) -> Unit)? = null
    override fun getLayoutResId() = R.layout.other_adapter_databinding

    override fun onBindItem(binding: OtherAdapterDatabindingBinding?, bean: DatabindingItem, position: Int) {
        binding?.root?.setOnClickListener {
            // Both callbacks receive -1 instead of the position, so only the item identifies the
            // row.
            itemClickListener?.invoke(-1,bean)
        }
        binding?.root?.setOnLongClickListener {
            itemLongClickListener?.invoke(-1,bean)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        binding?.model = bean
    }
}
