/*
 * Holds one calculator key: its label text, icon drawable, background value and key type, and
 * derives from the type whether the key shows its text or its icon.
 */
package com.cyrarix.other.ui.calculator

import android.graphics.drawable.Drawable
import android.view.View

data class CalculatorModel(
    val text: String,
    val icon: Drawable,
    val bg: Int,
    val type: CalculatorEnum
) {

    /**
     * Digit keys Num0 to Num9 show their text; every other type returns GONE, so the text also
     * takes no layout space.
     */
    fun textVisibility(): Int {
        return when(type){
            CalculatorEnum.CalculatorTypeNum0,
            CalculatorEnum.CalculatorTypeNum1,
            CalculatorEnum.CalculatorTypeNum2,
            CalculatorEnum.CalculatorTypeNum3,
            CalculatorEnum.CalculatorTypeNum4,
            CalculatorEnum.CalculatorTypeNum5,
            CalculatorEnum.CalculatorTypeNum6,
            CalculatorEnum.CalculatorTypeNum7,
            CalculatorEnum.CalculatorTypeNum8,
            CalculatorEnum.CalculatorTypeNum9 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The exact mirror of textVisibility, so for any type exactly one of text and icon is visible.
     */
    fun iconVisibility(): Int {
        return when(type){
            CalculatorEnum.CalculatorTypeNum0,
            CalculatorEnum.CalculatorTypeNum1,
            CalculatorEnum.CalculatorTypeNum2,
            CalculatorEnum.CalculatorTypeNum3,
            CalculatorEnum.CalculatorTypeNum4,
            CalculatorEnum.CalculatorTypeNum5,
            CalculatorEnum.CalculatorTypeNum6,
            CalculatorEnum.CalculatorTypeNum7,
            CalculatorEnum.CalculatorTypeNum8,
            CalculatorEnum.CalculatorTypeNum9 -> View.GONE
            else -> View.VISIBLE
        }
    }
}
