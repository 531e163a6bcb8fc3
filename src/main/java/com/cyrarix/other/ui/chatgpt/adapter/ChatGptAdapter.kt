/*
 * Renders each ChatMessage in the adapter_chat_gpt_item layout through BaseBindingAdapter. Before
 * handing the message to the item binding, it caps both bubble containers at the screen width
 * minus 80dp.
 */
package com.cyrarix.other.ui.chatgpt.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.other.R
import com.cyrarix.other.adapter.base.BaseBindingAdapter
import com.cyrarix.other.databinding.AdapterChatGptItemBinding
import com.cyrarix.other.ui.chatgpt.model.ChatMessage

class ChatGptAdapter(items:ObservableArrayList<ChatMessage>): BaseBindingAdapter<ChatMessage, AdapterChatGptItemBinding>(items) {
    override fun getLayoutResId(): Int {
        return R.layout.adapter_chat_gpt_item
    }

    override fun onBindItem(
        binding: AdapterChatGptItemBinding?,
        bean: ChatMessage,
        position: Int
    ) {
        val dp80 = DensityUtils.dip2px(80f)
        // For example, a 1080px-wide screen at density 3 gives 1080 - 240 = 840px.
        val max = (DensityUtils.getScreenWidth()?:0) - dp80
        var layoutParams = binding?.leftContainer?.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams ) {
            layoutParams.matchConstraintMaxWidth = max
            // Reassigning the params makes the view lay out again with the new cap, also on
            // recycled rows.
            binding?.leftContainer?.layoutParams = layoutParams
        }
        layoutParams = binding?.rightContainer?.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams ) {
            layoutParams.matchConstraintMaxWidth = max
            binding?.rightContainer?.layoutParams = layoutParams
        }
        // The model is set after the width caps.
        binding?.model = bean
    }
}
