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
        val state1_text = "+"
    }

    init {
        text = state1_text
    }

    /**
     * Never asks for the keyboard or for closing the panel, so a click with the panel open only
     * hides the keyboard.
     */
    override fun needShowKeyboard(): Boolean {
        return false
    }

    override fun reset() {
        text = state1_text
    }

    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener { callback(it) }
    }

    override fun needHideBoard(): Boolean {
        return false
    }
}
