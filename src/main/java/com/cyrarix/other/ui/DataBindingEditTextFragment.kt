/*
 * Binds a view model to an edit-text layout through data binding and sets up the same toolbar
 * behaviour as the collapsing toolbar screen. initView creates the view model, wraps the
 * fragment's view in the generated binding and assigns it to the layout's vm variable. initData
 * and initEvent reach the toolbar only through binding, so they do nothing while it is null. The
 * bean from the data argument supplies the title and the code URL that the top-right text opens.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentEdittextDatabindingBinding
import com.cyrarix.other.viewmodel.DataBindingEditTextViewModel

class DataBindingEditTextFragment(delayInit: Boolean = false):BaseFragment(delayInit) {

    private var bean: PluginActivityBean? = null
    private var binding:FragmentEdittextDatabindingBinding? = null
    private lateinit var viewModel: DataBindingEditTextViewModel

    override fun resouceId(): Int = R.layout.fragment_edittext_databinding

    override fun initView() {
        // A provider scoped to this fragment returns the same view model instance for as long as
        // this fragment's view model store lives.
        viewModel = ViewModelProvider(this).get(DataBindingEditTextViewModel::class.java)
        view?.run {
            // bind attaches to the view that already exists rather than inflating a new one, and
            // it stays null when the fragment has no view.
            binding = FragmentEdittextDatabindingBinding.bind(this)
        }
        binding?.vm = viewModel
    }

    override fun initData() {
        bean = arguments?.getParcelable<PluginActivityBean?>("data")
        bean?.let {
            binding?.toolbar?.setTitle(it.itemName)
            // The top-right text shows only when there is a code URL to open.
            binding?.toolbar?.rightTopTextView?.visibility = if(it.codeUrl.isEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
        }
    }

    override fun initEvent() {
        binding?.toolbar?.setOnBackListener {
            activity?.finish()
        }
        binding?.toolbar?.setOnRightTopListener {
            openBrowser()
        }
    }

    private fun openBrowser(){
        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun updateTitle() {

    }

    override fun onSearchListener(key: String?) {

    }
}
