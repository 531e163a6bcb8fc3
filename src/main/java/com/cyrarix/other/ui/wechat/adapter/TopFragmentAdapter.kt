/*
 * Binds each TopListModel in the observable list given to BaseBindingAdapter to an
 * adapter_top_item row through data binding. On each bind it sets the row's model and a click
 * listener that forwards the bean to the optional itemClick callback.
 */
package com.cyrarix.other.ui.wechat.adapter

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.databinding.AdapterTopItemBinding
import com.cyrarix.other.ui.wechat.model.TopListModel

class TopFragmentAdapter(items: ObservableArrayList<TopListModel>) : BaseBindingAdapter<TopListModel, AdapterTopItemBinding>(items) {
    var itemClick: ((pos: Int, bean: TopListModel) -> Unit)? = null
    var items: ObservableArrayList<TopListModel> = items

    override fun getLayoutResId(): Int {
        return R.layout.adapter_top_item
    }

    override fun onBindItem(binding: AdapterTopItemBinding?, bean: TopListModel, position: Int) {
        binding?.model = bean
        binding?.root?.setOnClickListener {
            // The position argument is always RecyclerView.NO_POSITION, so callers tell rows apart
            // by the bean.
            itemClick?.invoke(RecyclerView.NO_POSITION, bean)
        }
    }
}
