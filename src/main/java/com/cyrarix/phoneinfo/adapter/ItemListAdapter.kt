package com.cyrarix.phoneinfo.adapter

import androidx.databinding.ObservableArrayList
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.databinding.AdapterMainListItemBinding

class ItemListAdapter(val list: ObservableArrayList<PluginActivityBean>) : BaseBindingAdapter<PluginActivityBean, AdapterMainListItemBinding>(list) {

    var itemClick: ((key: String, data: PluginActivityBean) -> Unit)? = null
        set(value) {
            field = value
        }

    var itemLongClick: ((key: String, data: PluginActivityBean) -> Unit)? = null
        set(value) {field = value}

    override fun onBindItem(binding: AdapterMainListItemBinding?, bean: PluginActivityBean, position: Int) {
            // Listeners are reset on every bind, so a recycled view reports its current bean.
            binding?.tvItem?.setOnClickListener {
                itemClick?.invoke("item", bean)
            }

        binding?.tvItem?.setOnLongClickListener {
            itemLongClick?.invoke("item", bean)
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }
        binding?.model = bean
    }

    override fun getLayoutResId(): Int {
        return R.layout.adapter_main_list_item
    }
}
