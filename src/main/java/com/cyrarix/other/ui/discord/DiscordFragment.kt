/*
 * Fragment that shows the discord screen and fills its toolbar from a PluginActivityBean passed in
 * the arguments. initView binds the inflated view, and initData reads the bean to set the title
 * and show the top-right action only when codeUrl is non-empty. initEvent wires that action to
 * open codeUrl in a browser, and every binding access is null-safe, so these steps do nothing when
 * the view is absent.
 */
package com.cyrarix.other.ui.discord

import android.content.Intent
import android.net.Uri

import androidx.core.view.isVisible

import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentDiscordBinding

class DiscordFragment(delayInit: Boolean = false) :
    BaseFragment(delayInit) {

    var binding: FragmentDiscordBinding? = null
    private var bean: PluginActivityBean? = null
    private fun openBrowser() {
        // Nothing is launched when no bean was read from the arguments.
        val uri: Uri = Uri.parse(bean?.codeUrl ?: return)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun initView() {
        binding = view?.let { FragmentDiscordBinding.bind(it) }
    }

    override fun resouceId(): Int {
        return R.layout.fragment_discord
    }

    override fun initData() {
        bean = arguments?.getParcelable("data")
        bean?.let {
            binding?.toolbar?.setTitle(it.itemName)
            binding?.toolbar?.rightTopTextView?.isVisible = it.codeUrl.isNotEmpty()

        }
    }

    override fun initEvent() {
        view?.findViewById<android.view.View>(R.id.chat_dialog)?.setOnClickListener {
            binding?.discordGroup?.clickPerform()
        }
        binding?.toolbar?.setOnBackListener {
            // Back finishes the whole host activity, not only this fragment.
            activity?.finish()
        }
        binding?.toolbar?.setOnRightTopListener {
            openBrowser()
        }
    }

    override fun onSearchListener(key: String?) {

    }


    override fun updateTitle() {
    }
}
