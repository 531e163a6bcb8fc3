/*
 * An edit text that rewraps its own content after each edit. It splits the text into number runs
 * (digits and '.') and single-character operators, then joins them again and inserts a newline
 * before any token whose measured width would push the line past the inner width, so lines break
 * only between tokens. While it calls setText, the watcher detaches itself so that the rewrite
 * does not fire itself again. numList and operationList keep the tokens from the last pass.
 */
package com.cyrarix.other.ui.calculator

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText

class AutoNumSplitEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    val operationList = ArrayList<String>()
    val numList = ArrayList<String>()
    constructor(context: Context) : this(context, null)

    init {
        addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                val content =
                    autoSplitText(text.toString(), width - paddingStart - paddingEnd)
                // Blank output comes from empty input; in that case setText is skipped.
                if (content.isNotBlank()) {
                    removeTextChangedListener(this)
                    setText(content)
                    addTextChangedListener(this)
                }
            }

        })

    }

    private fun autoSplitText(rawText: String, tvWidth: Int): String {
        // Existing line breaks are removed first so that wrapping is recomputed from plain text on
        // every edit.
        val rawTextLines = rawText.replace("\r", "").replace("\n", "")
        numList.clear()
        operationList.clear()
        var bufferString = ""
        //数字和操作符刀剁开
        for (ch in rawTextLines) {
            if (ch.isNumber()) {
                bufferString += ch
            } else {
                // An operator closes the current number even if it is empty: "1+-2" gives numList
                // ["1","","2"] and operationList ["+","-"]. numList always has one more entry than
                // operationList.
                numList.add(bufferString)
                operationList.add("$ch")
                bufferString = ""
            }
        }
        numList.add(bufferString)

        val sbNew = StringBuilder()

        var index = 0
        var lineWidth = 0f
        numList.forEach {
            lineWidth += paint.measureText(it)
            // When a token overflows, the break goes before it and the line width restarts at that
            // token's own width.
            if (lineWidth > tvWidth) {
                sbNew.append("\n")
                sbNew.append(it)
                lineWidth = paint.measureText(it)
            } else {
                sbNew.append(it)
            }
            // Numbers and operators alternate, so the last number has no operator after it.
            if(index<operationList.size ){
                val operation = operationList[index]

                lineWidth += paint.measureText(operation)
                if (lineWidth > tvWidth) {
                    sbNew.append("\n")
                    sbNew.append(operation)
                    lineWidth = paint.measureText(operation)
                } else {
                    sbNew.append(operation)
                }
            }


            index++
        }
        Log.d(TAG, "numList:${numList}")
        Log.d(TAG, "operationList:${operationList}")
        return sbNew.toString()
    }


    companion object {
        const val TAG = "AutoNumSplitEditText="
    }

    private fun Char.isNumber(): Boolean {
        return charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.').contains(this)
    }
}
