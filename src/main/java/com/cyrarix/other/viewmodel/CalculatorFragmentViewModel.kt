/*
 * Backs a calculator keypad. Digit, dot, delete and operator buttons inject real key events
 * through Instrumentation, so the focused view receives them as typed input. Operator keys are
 * sent only when the character before the cursor is not already an operation, so the owning view
 * must set expressionSelection to supply the cursor position. Clear resets both fields directly.
 * Equals copies the result into the expression and raises needSelectEnd for the owning view to
 * read.
 */
package com.cyrarix.other.viewmodel

import android.app.Instrumentation
import android.view.KeyEvent
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyrarix.other.ui.calculator.ExpressionHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalculatorFragmentViewModel : ViewModel() {

    val expression = ObservableField<String>("")
    val result = ObservableField<String>("")
    /**
     * Set by onEqualClick; this class never clears it.
     */
    var needSelectEnd = false
    /**
     * Returns the cursor index in the expression; while it is null, no operator key is ever sent.
     */
    var expressionSelection:(()->Int)? = null

    fun sendKey(keycode: Int) {
        // sendKeyDownUpSync must not run on the main thread, so it is launched on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val ins = Instrumentation()
            ins.sendKeyDownUpSync(keycode)
        }
    }

    /**
     * Runs canInsertOperation only when the cursor is past index 0 and the preceding character is
     * not an operation. With "12+" and the cursor at 3, another operator is blocked. At position
     * 0, or with a null expression, nothing is sent.
     */
    private fun checkExpression(canInsertOperation: () -> Unit) {
        expressionSelection?.invoke()?.let { selectionStart ->
            if (selectionStart > 0) {
                val prefix = expression.get()?.get(selectionStart - 1) ?: return
                if (!ExpressionHelper.isOperation(prefix)) {
                    canInsertOperation()
                }
            }
        }
    }

    val onNum0Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_0)
    }
    val onNum1Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_1)
    }
    val onNum2Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_2)
    }
    val onNum3Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_3)
    }

    val onNum4Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_4)
    }
    val onNum5Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_5)
    }
    val onNum6Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_6)
    }
    val onNum7Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_7)
    }

    val onNum8Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_8)
    }
    val onNum9Click = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_9)
    }

    val onAddClick = View.OnClickListener {
        checkExpression {
            sendKey(KeyEvent.KEYCODE_NUMPAD_ADD)
        }
    }
    val onMinusClick = View.OnClickListener {
        checkExpression {
            sendKey(KeyEvent.KEYCODE_NUMPAD_SUBTRACT)
        }
    }
    val onMultiplyClick = View.OnClickListener {
        checkExpression {
            // Multiply is sent as the letter X key rather than a numpad key.
            sendKey(KeyEvent.KEYCODE_X)
        }
    }
    val onDividerClick = View.OnClickListener {
        checkExpression {
            sendKey(KeyEvent.KEYCODE_NUMPAD_DIVIDE)
        }
    }
    val onClearClick = View.OnClickListener {
        expression.set("")
        result.set("")
    }
    val onDeleteClick = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_DEL)
    }

    val onEqualClick = View.OnClickListener {
        // A null or blank result returns early, so pressing equals before any result leaves the
        // expression as it is.
        if (result.get().isNullOrBlank()) {
            return@OnClickListener
        }
        expression.set(result.get())
        result.set("")
        needSelectEnd = true
    }
    val onDotClick = View.OnClickListener {
        sendKey(KeyEvent.KEYCODE_PERIOD)
    }
}
