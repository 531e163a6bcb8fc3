/*
 * Builds GradientDrawable shapes and StateListDrawable selectors in code.
 */
package com.cyrarix.module_plugin_base.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

object DrawableHelper {
    fun createDrawable(
        fillColor: Int,
        roundRadius: Float? = null,
        strokeWidth: Int? = null,
        cornerRadii:FloatArray? = null,
        strokeColor: Int? = null
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(fillColor)
        roundRadius?.apply{
            drawable.cornerRadius = this
        }
        // A stroke is set only when both strokeWidth and strokeColor are given.
        strokeWidth?.apply {
            strokeColor?.apply {
                drawable.setStroke(strokeWidth, strokeColor)
            }
        }
        // Expects at least four values, in the order top-left, top-right, bottom-right,
        // bottom-left. Each is copied into the x and y slots of the 8-element array. This is
        // applied after roundRadius, so it is the last corner setting when both are given.
        cornerRadii?.apply {
            val radii = FloatArray(8)
            radii[0] = this[0]
            radii[1] = this[0]
            radii[3] = this[1]
            radii[2] = this[1]
            radii[5] = this[2]
            radii[4] = this[2]
            radii[7] = this[3]
            radii[6] = this[3]
            drawable.cornerRadii = radii
        }
        return drawable
    }

    fun createSelector(
        disabledDrawable: Drawable,
        pressedOrSelectedDrawable: Drawable,
        normalDrawable: Drawable
    ): Drawable {
        val stateListDrawable = StateListDrawable()
        // The first matching state wins, so pressed and selected beat disabled.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedOrSelectedDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), pressedOrSelectedDrawable)
        // Reached only when the view is neither pressed nor selected.
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
        // The empty state set matches every state, so it has to come last as the fallback.
        stateListDrawable.addState(intArrayOf(), normalDrawable)
        return stateListDrawable
    }

}
