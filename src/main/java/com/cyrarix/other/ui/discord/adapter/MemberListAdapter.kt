/*
 * RecyclerView adapter for MemberModel rows: the base class holds the observable list, and this
 * class supplies the adapter_member_item layout and binds each bean into it.
 */
package com.cyrarix.other.ui.discord.adapter

import androidx.databinding.ObservableArrayList

import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.databinding.AdapterMemberItemBinding
import com.cyrarix.other.ui.discord.model.MemberModel

/**
 * 群组成员列表
 */
class MemberListAdapter(items: ObservableArrayList<MemberModel>) :
    BaseBindingAdapter<MemberModel, AdapterMemberItemBinding>(items) {
    public var onItemClickListener: ((bean: MemberModel, position: Int) -> Unit)? = null
    override fun getLayoutResId(): Int {
        return R.layout.adapter_member_item
    }

    override fun onBindItem(
        binding: AdapterMemberItemBinding?,
        bean: MemberModel,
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
