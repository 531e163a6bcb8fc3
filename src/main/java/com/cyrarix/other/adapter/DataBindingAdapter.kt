package com.cyrarix.other.adapter

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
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
        // Both callbacks receive the row's current adapter position; the bound position goes
        // stale when a row above is removed, as that does not rebind this row.
        fun currentPosition(row: View) = (row.parent as? RecyclerView)?.getChildAdapterPosition(row) ?: position
        binding?.root?.setOnClickListener {
            itemClickListener?.invoke(currentPosition(it), bean)
        }
        binding?.root?.setOnLongClickListener {
            itemLongClickListener?.invoke(currentPosition(it), bean)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        binding?.model = bean
    }
}
