/*
 * Shows a stock simulation screen bound to StockSimulateViewModel and titled from the
 * PluginActivityBean passed under the "data" argument. initView creates the view model and binding
 * and calls calculate. initData and initEvent work through that binding and view model, and their
 * safe calls do nothing if initView has not set them. A buy click reported by the view model's
 * LiveData opens a share-count dialog whose text goes to buyPrincipalLogic, and the toolbar's
 * right-top text opens codeUrl in another app.
 */
package com.cyrarix.other.ui.stock

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentStockSimulateBinding
import com.cyrarix.other.viewmodel.StockSimulateViewModel

/**
 * 模拟股票
 */

class StockSimulateFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    private var mStockSimulateViewModel: StockSimulateViewModel? = null
    private var binding: FragmentStockSimulateBinding? = null
    private var bean: PluginActivityBean? = null

    override fun initView() {
        // Scoped to this fragment, so the same instance comes back for as long as the fragment's
        // view model store lives.
        mStockSimulateViewModel = ViewModelProvider(this)[StockSimulateViewModel::class.java]
        // Binds to the already inflated root; a null view leaves binding null, and every later
        // binding call is skipped.
        binding = view?.let { FragmentStockSimulateBinding.bind(it) }
        binding?.vm = mStockSimulateViewModel
        mStockSimulateViewModel?.calculate()
    }

    override fun initData() {
        bean = arguments?.getParcelable("data")
        if (bean != null) {
            binding?.toolbar?.title = bean!!.itemName
            // Shown only for a non-empty codeUrl, the same link openBrowser parses.
            binding?.toolbar?.rightTopTextView?.visibility = if (bean!!.codeUrl.isNullOrEmpty()) {
                View.GONE
            } else {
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
        // Each emission received while the fragment is observing opens a fresh dialog.
        mStockSimulateViewModel?.onBuyClickListenerLiveData?.observe(this) {
            context?.let { showBuyDialog(it) }
        }
    }

    private fun showBuyDialog(context: Context) {
        val editText = AppCompatEditText(context)
        // Digits-only keyboard with a default of one share; the text is passed raw, so an empty
        // entry still reaches buyPrincipalLogic as an empty string.
        editText.inputType = EditorInfo.TYPE_CLASS_NUMBER
        editText.setText("1")
        val builder = AlertDialog.Builder(context)
        builder.setPositiveButton("确定") { _, _ ->
            mStockSimulateViewModel?.buyPrincipalLogic(editText.text.toString())
        }
        builder.setNegativeButton("取消") { _, _ -> }
        builder.setTitle("买入股数")
        builder.setView(editText)
        builder.show()
    }

    private fun openBrowser() {
        if (bean == null) return
        val uri = Uri.parse(bean!!.codeUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun resouceId(): Int
        = R.layout.fragment_stock_simulate

    override fun onSearchListener(key: String?) {

    }

    override fun updateTitle() {

    }
}
