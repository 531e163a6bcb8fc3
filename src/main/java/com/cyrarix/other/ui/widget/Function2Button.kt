/*
 * A button with a fixed label that never asks for the keyboard or for closing the panel. A click
 * while the emoji panel is open therefore makes EmotionInputDetector2 hide the keyboard.
 */
package com.cyrarix.other.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.cyrarix.other.ui.widget.base.BaseFunctionButton

class Function2Button @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs), BaseFunctionButton {

    companion object {
        val state_function2 = "+"
    }

    init {
        text = state_function2
    }

    override fun needShowKeyboard(): Boolean {
        return false
    }

    /**
     * Restores the constant label; nothing else in this class changes it.
     */
    override fun reset() {
        text = state_function2
    }

    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener { callback(it) }
    }

    override fun needHideBoard(): Boolean {
        return false
    }
}
