/*
 * RecyclerView adapter for TopicModel rows: the base class holds the observable list, and this
 * class supplies the adapter_topic_item layout and binds each bean into it.
 */
package com.cyrarix.other.ui.discord.adapter

import androidx.databinding.ObservableArrayList

import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.databinding.AdapterTopicItemBinding
import com.cyrarix.other.ui.discord.model.TopicModel

/**
 * 群组聊天列表
 */
class TopicListAdapter(items: ObservableArrayList<TopicModel>) :
    BaseBindingAdapter<TopicModel, AdapterTopicItemBinding>(items) {
    public var onItemClickListener: ((bean: TopicModel, position: Int) -> Unit)? = null
    override fun getLayoutResId(): Int {
        return R.layout.adapter_topic_item
    }

    override fun onBindItem(
        binding: AdapterTopicItemBinding?,
        bean: TopicModel,
        position: Int
    ) {
        binding?.model = bean
        // The click reports the bean and the position captured when this row was bound, and a null
        // listener makes the click a no-op.
        binding?.root?.setOnClickListener {
            onItemClickListener?.invoke(bean, position)
        }
    }

}
