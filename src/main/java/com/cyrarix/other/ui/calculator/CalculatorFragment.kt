/*
 * Shows a calculator bound to a fragment-scoped view model through data binding. The expression
 * field is given no system keyboard. Each change to the view model's expression is evaluated by
 * ExpressionHelper; a non-null result is written to the view model's result, and the cursor is
 * moved to the end. The view model reads the current cursor position through the
 * expressionSelection lambda set here.
 */
package com.cyrarix.other.ui.calculator

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentCalculatorBinding
import com.cyrarix.other.viewmodel.CalculatorFragmentViewModel

class CalculatorFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    override fun resouceId(): Int = R.layout.fragment_calculator


    private var binding: FragmentCalculatorBinding? = null
    private var imm: InputMethodManager? = null

    private var mCalculatorFragmentViewModel: CalculatorFragmentViewModel? = null

    private val expressionHelper = ExpressionHelper()

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.calculator_number).init()
        mCalculatorFragmentViewModel = ViewModelProvider(this).get(CalculatorFragmentViewModel::class.java)
        // Binds to the view the base class has already inflated; binding stays null when there is
        // no view.
        binding = view?.let { FragmentCalculatorBinding.bind(it) }
        binding?.vm = mCalculatorFragmentViewModel
    }

    override fun initData() {

        binding?.let {
            it.editSentence.setSelection(0)
        }
    }

    override fun initEvent() {
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?;
        // The field keeps focus and shows a cursor, but no IME opens, so input comes only from the
        // calculator keys.
        binding?.editSentence?.showSoftInputOnFocus = false
        // Returns the live cursor position, or 0 once the binding is gone.
        mCalculatorFragmentViewModel?.expressionSelection = {
            binding?.editSentence?.selectionStart ?: 0
        }

        mCalculatorFragmentViewModel?.expression?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null result leaves the previous result in place.
                expressionHelper.putExpression(mCalculatorFragmentViewModel?.expression?.get())?.let {
                    mCalculatorFragmentViewModel?.result?.set(it)
                }
                binding?.editSentence?.run {
                    setSelection(length())
                }
            }
        })
    }

    override fun onSearchListener(key: String?) {
    }


    override fun updateTitle() {

    }
}
