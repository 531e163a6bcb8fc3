/*
 * Builds selection-state color lists and lightens or darkens ARGB colors channel by channel.
 */
package com.cyrarix.module_plugin_base.utils

import android.content.res.ColorStateList

object ColorHelper {

    /**
     * Pairs the not-selected state with normalColor and the selected state with selectedColor, in
     * matching array order.
     */
    fun createColorStateList(selectedColor: Int, normalColor: Int): ColorStateList {
        val statesSelected = arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )
        val colors = intArrayOf(normalColor, selectedColor)
        return ColorStateList(statesSelected, colors)
    }

    /**
     * @param color 颜色
     * @param fraction 变化量[-1,1]， -1表示变黑，1表示变白，0不改变
     * @return 搞定后的颜色
     */
    fun getLighterColor(color: Int? = 0, fraction: Float = 0f): Int {
        // A null color is treated as 0.
        val rawColor = color ?: 0

        val alpha = rawColor shr 24 and 0xFF
        var red = rawColor shr 16 and 0xFF
        var green = rawColor shr 8 and 0xFF
        var blue = rawColor and 0xFF

        // Each channel is scaled by (1 + fraction). For example, red 200 with fraction 0.5 gives
        // 300, which is clamped to 255; with -0.5 it gives 100.
        red = (red * (fraction + 1.0)).toInt()
        green = (green * (fraction + 1.0)).toInt()
        blue = (blue * (fraction + 1.0)).toInt()

        if (red < 0)
            red = 0
        else if (red > 0xFF)
            red = 0xFF

        if (green < 0)
            green = 0
        else if (green > 0xFF)
            green = 0xFF

        if (blue < 0)
            blue = 0
        else if (blue > 0xFF)
            blue = 0xFF

        // Alpha is kept unchanged. Shifting it left by 24 fills the sign bit as ARGB ints expect,
        // and addition is safe because the fields don't overlap.
        return (alpha shl 24) + (red shl 16) + (green shl 8) + blue
    }
}
