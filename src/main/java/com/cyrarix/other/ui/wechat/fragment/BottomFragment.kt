/*
 * Shows a data-bound list screen backed by BottomFragmentViewModel, under a toolbar set up from a
 * PluginActivityBean read from the arguments under "data". initView must run before the other
 * hooks. They reach the view model and binding only through nullable fields and silently do
 * nothing while those fields are null. Item clicks arrive as LiveData and show a toast. The
 * toolbar's back action finishes the activity, and its right-top action opens the bean's codeUrl.
 */
package com.cyrarix.other.ui.wechat.fragment

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentBottomBinding
import com.cyrarix.other.ui.wechat.model.BottomListModel
import com.cyrarix.other.ui.wechat.viewmodel.BottomFragmentViewModel

class BottomFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {
    override fun updateTitle() {
    }

    private var mBottomFragmentViewModel: BottomFragmentViewModel? = null
    var binding: FragmentBottomBinding? = null
    /**
     * The setter applies the value to the recycler view only if the binding already exists. A
     * value set before initView is kept in the field but never reaches the view.
     */
    var disableRecyclerViewTouch: Boolean = false
        set(value) {
            binding?.recyclerview?.disableRecyclerViewTouch = value
            field = value
        }
    private var bean: PluginActivityBean? = null
    override fun initView() {
        mBottomFragmentViewModel = ViewModelProvider(this).get(BottomFragmentViewModel::class.java)
        // The binding stays null if the fragment's view has not been created yet.
        binding = view?.let { FragmentBottomBinding.bind(it) }
        binding?.vm = mBottomFragmentViewModel
    }

    override fun resouceId(): Int {
        return R.layout.fragment_bottom
    }

    override fun onSearchListener(key: String?) {
    }

    override fun initEvent() {
        mBottomFragmentViewModel?.itemClickLiveData?.observe(this, Observer<BottomListModel> { t ->
            Toast.makeText(context, t.title + " click", Toast.LENGTH_SHORT).show()
        })
        binding?.toolbar?.setOnBackListener {
            activity?.finish()
        }
        binding?.toolbar?.setOnRightTopListener {
            openBrowser()
        }
    }

    private fun openBrowser() {
        // Does nothing when no bean was passed in the arguments.
        bean?.let {
            val uri: Uri = Uri.parse(it.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun initData() {
        this.bean = arguments?.getParcelable("data")
        bean?.let {
            binding?.toolbar?.title = it.itemName
            // The right-top link stays hidden when codeUrl is empty.
            binding?.toolbar?.rightTopTextView?.isVisible = it.codeUrl.isNotEmpty()
        }
        mBottomFragmentViewModel?.requestData()
    }
}
