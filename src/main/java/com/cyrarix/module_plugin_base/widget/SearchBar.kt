/*
 * Wraps an EditText and a cancel view from the searchbar layout, forwarding typing and cancel taps
 * to optional lambdas. The init block inflates and wires everything after the RelativeLayout
 * superclass is built, for both constructors. Every text change, whether typed or set in code,
 * passes the full current text to the search listener, so callers get live input rather than a
 * submit event. Cancel, tapped or triggered through performCancelClick, hands the EditText to its
 * listener and then hides the soft keyboard.
 */
package com.cyrarix.module_plugin_base.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.cyrarix.module_plugin_base.R
import com.cyrarix.module_plugin_base.utils.SoftKeyboardUtil

class SearchBar : RelativeLayout {

    var mSearchBar: EditText? = null
    private var mCancel: View? = null

    private var onCancelClickListener:((EditText)-> Unit)? = null
    fun setOnCancelClickListener(listener: (EditText) -> Unit) { onCancelClickListener = listener }

    private var onSearchListener:((String)-> Unit)? = null
    fun setOnSearchListener(listener: (String) -> Unit) { onSearchListener = listener }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    init {
        LayoutInflater.from(context).inflate(R.layout.searchbar, this, true)
        initView()
        initEvent()
    }

    private fun initView() {
        mCancel = findViewById(R.id.bt_cancel)
        mSearchBar = findViewById(R.id.search_bar)
    }

    private fun initEvent() {
        mCancel?.setOnClickListener{
            // The listener runs before the keyboard is hidden, and is skipped if the layout has no
            // search field.
            mSearchBar?.let { onCancelClickListener?.invoke(it) }
            hideKeyBoard()
        }
        mSearchBar?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onSearchListener?.invoke("$s")
            }

        })
    }

    fun hideKeyBoard(){
        mSearchBar?.let { SoftKeyboardUtil.hideSoftKeyboard(it) }
    }

    fun showKeyBoard() {
        mSearchBar?.let { SoftKeyboardUtil.showSoftKeyboard(it) }
    }

    fun requestEditTextFocus() {
        mSearchBar?.requestFocus()
    }

    fun performCancelClick(){
        mCancel?.performClick()
    }

}
