/*
 * Lets a button report keyboard needs, take a click callback and reset itself.
 */
package com.cyrarix.other.ui.widget.base

import android.view.View

/**
 * Callback receives the clicked view.
 */
interface BaseFunctionButton {
    fun needShowKeyboard() : Boolean
    fun needHideBoard(): Boolean
    fun onClickListener(callback: (view: View) -> Unit)
    fun reset()
}
