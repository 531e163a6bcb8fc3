package com.cyrarix.other.ui.wechat.adapter

import androidx.databinding.ObservableArrayList

import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.databinding.AdapterTopItemBinding
import com.cyrarix.other.ui.wechat.model.TopListModal

class TopFragmentAdapter(items: ObservableArrayList<TopListModal>) : BaseBindingAdapter<TopListModal, AdapterTopItemBinding>(items) {
    /**
     * Always invoked with -1 as position; the clicked item is identified only by the bean.
     */
    var itemClick: ((pos: Int, bean: TopListModal) -> Unit)? = null
    var items: ObservableArrayList<TopListModal> = items

    override fun getLayoutResId(): Int {
        return R.layout.adapter_top_item
    }

    override fun onBindItem(binding: AdapterTopItemBinding?, bean: TopListModal, position: Int) {
        binding?.model = bean
        // Rebinding replaces the listener, so a recycled view reports its new bean.
        binding?.root?.setOnClickListener {
            itemClick?.invoke(-1, bean)
        }
    }
}
