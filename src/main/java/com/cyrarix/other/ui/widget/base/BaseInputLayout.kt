/*
 * Contract for an input widget that exposes its EditText, two function buttons and their
 * container, and can show either button.
 */
package com.cyrarix.other.ui.widget.base

import android.view.View
import android.widget.EditText

interface BaseInputLayout {
    fun getEditText() : EditText
    fun getFunction1() : BaseFunctionButton
    fun getFunction2() : BaseFunctionButton
    fun getFunctionContainer(): View

    fun showFunction1()
    fun showFunction2()

}
