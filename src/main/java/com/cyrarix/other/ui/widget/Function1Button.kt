/*
 * A button whose only state is its label, which switchLabel flips between two values. Through
 * BaseFunctionButton it asks for the keyboard only while showing the first label, and it never
 * asks to close the emoji panel.
 */
package com.cyrarix.other.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.other.ui.widget.base.BaseFunctionButton

class Function1Button @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs), BaseFunctionButton {

    companion object {
        val state_function1 = "功能1"
        val state_keyboard = "键盘"
    }

    init {
        text = state_function1
    }

    fun switchLabel() {
        text = if (text == state_function1) {
            state_keyboard
        } else {
            state_function1
        }
    }

    /**
     * True before switchLabel flips the label, and true again after a second flip or a reset.
     */
    override fun needShowKeyboard(): Boolean {
        LogUtils.d("Function1Button", " needShowKeyboard ${text == state_function1}")
        return text == state_function1
    }

    /**
     * Always false, so EmotionInputDetector2 keeps an open panel and only toggles the keyboard on
     * click.
     */
    override fun needHideBoard(): Boolean {
        return false
    }

    override fun reset() {
        text = state_function1
    }

    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener { callback(it) }
    }
}
