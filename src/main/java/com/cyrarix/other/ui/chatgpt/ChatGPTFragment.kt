/*
 * Runs a chat screen. initView binds the inflated layout and attaches a ChatGPTViewModel to it.
 * initData reads a PluginActivityBean from the "data" argument to set the toolbar title and to
 * show the right-top link only when codeUrl is non-empty. initEvent wires the back and link
 * actions and the view model's scroll callback. initData and initEvent reach binding and
 * mChatGPTViewModel only through safe calls, so if they ran before initView they would silently do
 * nothing.
 */
package com.cyrarix.other.ui.chatgpt

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentChatGptBinding
import com.cyrarix.other.ui.chatgpt.viewmodel.ChatGPTViewModel

class ChatGPTFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    private var binding: FragmentChatGptBinding?=null
    private var mChatGPTViewModel:ChatGPTViewModel?=null

    private var bean: PluginActivityBean?=null

    override fun initView() {
        // If the fragment has no view yet, binding stays null and every later binding?. call is
        // skipped.
        binding = view?.let { FragmentChatGptBinding.bind(it) }
        mChatGPTViewModel = ViewModelProvider(this)[ChatGPTViewModel::class.java]
        binding?.vm = mChatGPTViewModel
    }

    override fun initData() {
        bean = arguments?.getParcelable("data")
        bean?.let {
            binding?.toolbar?.title = it.itemName
            binding?.toolbar?.rightTopTextView?.visibility = if (it.codeUrl.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        binding?.toolbar?.setOnBackListener {
            activity?.finish()
        }
        // The code link shown in initData opens codeUrl (BaseFragment sends ACTION_VIEW to the in-app web page).
        binding?.toolbar?.setOnRightTopListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean?.codeUrl))) }

        // The view model calls this callback to move the list to its newest message.
        mChatGPTViewModel?.needScrollToBottom = {
            val layoutManager = binding?.messageList?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                var count = binding?.messageList?.adapter?.itemCount?:0
                // Turns the item count into the last index. With 5 messages it scrolls to 4; with
                // 1 message the index is 0 and no scroll happens.
                count --
                if (count>0) {
                    layoutManager.scrollToPosition(count)
                }
            }
        }
    }

    override fun resouceId(): Int {
        return R.layout.fragment_chat_gpt
    }

    override fun updateTitle() {

    }

    override fun onSearchListener(key: String?) {

    }
}
