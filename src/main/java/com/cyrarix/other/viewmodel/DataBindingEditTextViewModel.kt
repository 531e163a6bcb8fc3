/*
 * Copies an EditText's text into editTextField after every change through the TextWatcher, and the
 * button listener shows that copied value in a short Toast using the application instance.
 */
package com.cyrarix.other.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.cyrarix.module_plugin_base.BaseApplication

class DataBindingEditTextViewModel : ViewModel() {
    val editTextField = ObservableField<String>("")

    val textWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null" here, because toString is called on a
            // nullable value.
            editTextField.set(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    val onButtonClick = View.OnClickListener {
        Toast.makeText(BaseApplication.INSTANCE,"${editTextField.get().toString()}",Toast.LENGTH_SHORT).show()
    }

}
