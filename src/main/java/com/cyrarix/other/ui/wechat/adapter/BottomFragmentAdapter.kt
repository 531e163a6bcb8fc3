/*
 * Binds each BottomListModel in the observable list given to BaseBindingAdapter to an
 * adapter_bottom_item row through data binding. onBindItem sets the row's model and attaches a
 * click listener that passes the bean to the optional itemClick callback.
 */
package com.cyrarix.other.ui.wechat.adapter

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.databinding.AdapterBottomItemBinding
import com.cyrarix.other.ui.wechat.model.BottomListModel

class BottomFragmentAdapter(items: ObservableArrayList<BottomListModel>) :
        BaseBindingAdapter<BottomListModel, AdapterBottomItemBinding>(items) {
    var itemClick: ((pos: Int, bean: BottomListModel) -> Unit)? = null
    /**
     * Holds the same list reference that the constructor hands to the base class.
     */
    var items: ObservableArrayList<BottomListModel> = items
    override fun getLayoutResId(): Int {
        return R.layout.adapter_bottom_item
    }

    override fun onBindItem(binding: AdapterBottomItemBinding?, bean: BottomListModel, position: Int) {
        binding?.model = bean
        binding?.root?.setOnClickListener {
            // The callback always receives RecyclerView.NO_POSITION instead of the bound position,
            // so listeners must identify the row by the bean.
            itemClick?.invoke(RecyclerView.NO_POSITION, bean)
        }
    }
}
