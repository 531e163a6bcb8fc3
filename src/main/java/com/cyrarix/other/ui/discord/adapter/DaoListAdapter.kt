/*
 * RecyclerView adapter for DaoModel rows: the base class holds the observable list, and this class
 * supplies the adapter_dao_item layout and binds each bean into it.
 */
package com.cyrarix.other.ui.discord.adapter

import androidx.databinding.ObservableArrayList

import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.databinding.AdapterDaoItemBinding
import com.cyrarix.other.ui.discord.model.DaoModel

/**
 * 好友列表
 */
class DaoListAdapter(items: ObservableArrayList<DaoModel>) :
    BaseBindingAdapter<DaoModel, AdapterDaoItemBinding>(items) {
    public var onItemClickListener: ((bean: DaoModel, position: Int) -> Unit)? = null
    override fun getLayoutResId(): Int {
        return R.layout.adapter_dao_item
    }

    override fun onBindItem(
        binding: AdapterDaoItemBinding?,
        bean: DaoModel,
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
