/*
 * Inflates an input bar holding an edit text, two function buttons and a container, and swaps one
 * of two fragments into the container. Each handle method resets the other button and replaces the
 * container's fragment. A fragment manager must be assigned first, or no transaction runs. Views
 * are looked up once in init and returned by non-null getters, which throw if an id was absent
 * from the layout.
 */
package com.cyrarix.other.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.cyrarix.other.R
import com.cyrarix.other.ui.widget.base.BaseFunctionButton
import com.cyrarix.other.ui.widget.base.BaseInputLayout
import com.cyrarix.other.ui.widget.functions.Function1Fragment
import com.cyrarix.other.ui.widget.functions.Function2Fragment

class InputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), BaseInputLayout {

    private var editInput: EditText? = null
    private var btn_funcion1: BaseFunctionButton? = null
    private var btn_funcion2: BaseFunctionButton? = null
    private var function_container: FrameLayout? = null

    /**
     * Created on first use and reused by every replace, so state held in the instance survives
     * switching between functions.
     */
    private val mFunction1Fragment by lazy {
        Function1Fragment()
    }

    private val mFunction2Fragment by lazy {
        Function2Fragment()
    }

    /**
     * While null, showFunction1 and showFunction2 do nothing.
     */
    var mFragmentManager: FragmentManager? = null

    // The same views, for callers that read them as properties.
    val editText: EditText @JvmName("editText") get() = getEditText()
    val function1: BaseFunctionButton @JvmName("function1") get() = getFunction1()
    val function2: BaseFunctionButton @JvmName("function2") get() = getFunction2()
    val functionContainer: View @JvmName("functionContainer") get() = getFunctionContainer()

    init {
        LayoutInflater.from(context).inflate(R.layout.other_widget_inputlayout, this, true).apply {
            editInput = findViewById(R.id.editInput)
            // The layout's button views must implement BaseFunctionButton or these casts throw.
            btn_funcion1 = findViewById<View>(R.id.btn_funcion1) as BaseFunctionButton?
            btn_funcion2 = findViewById<View>(R.id.btn_funcion2) as BaseFunctionButton?
            function_container = findViewById(R.id.function_container)
        }
    }

    fun handleFunction1Click() {
        getFunction2().reset()
        showFunction1()
        (getFunction1() as Function1Button).switchLabel()
    }

    fun handleFunction2Click() {
        // Resets the first button's label, so its needShowKeyboard is true again.
        getFunction1().reset()
        showFunction2()
    }

    override fun getEditText(): EditText {
        return editInput!!
    }

    override fun getFunction1(): BaseFunctionButton {
        return btn_funcion1!!
    }

    override fun getFunction2(): BaseFunctionButton {
        return btn_funcion2!!
    }

    override fun getFunctionContainer(): View {
        return function_container!!
    }

    override fun showFunction1() {
        // Replaces whatever fragment the container holds, and commits even after state was saved.
        // If the manager is null, the chain yields null and the method returns without a
        // transaction.
        mFragmentManager?.beginTransaction()?.replace(R.id.function_container, mFunction1Fragment)
            ?.commitAllowingStateLoss() ?: return
    }

    override fun showFunction2() {
        mFragmentManager?.beginTransaction()?.replace(R.id.function_container, mFunction2Fragment)
            ?.commitAllowingStateLoss() ?: return
    }
}
