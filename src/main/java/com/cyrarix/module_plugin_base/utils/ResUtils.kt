/*
 * Holds two shared contexts that callers must assign, and reads colors, color state lists and
 * drawables through them. The getPlugin methods prefer pluginContext when it is set and fall back
 * to context otherwise. The theme color, back icon and toolbar text color always come from
 * context. Each method returns null when the context it uses is null.
 */
package com.cyrarix.module_plugin_base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.cyrarix.module_plugin_base.R

object ResUtils {

    var context: Context? = null

    var pluginContext: Context? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getPluginColor(resId: Int): Int? {
        // resId is looked up only in the chosen context; if pluginContext is set, there is no
        // retry in context when it fails.
        return if (pluginContext != null) {
            pluginContext?.resources?.getColor(resId)
        } else context?.resources?.getColor(resId)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun getPluginColorStateList(resId: Int): ColorStateList? {
        return if (pluginContext != null) {
            pluginContext?.resources?.getColorStateList(resId)
        } else context?.resources?.getColorStateList(resId)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getPluginDrawable(resId: Int): Drawable? {
        return if (pluginContext != null) {
            pluginContext?.resources?.getDrawable(resId)
        } else context?.resources?.getDrawable(resId)
    }


    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun getThemeColor(): Int? {
        return context?.resources?.getColor(R.color.theme_color)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getBackDrawable(): Drawable? {
        return context?.resources?.getDrawable(R.drawable.ic_back)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun getToolbarTextColor(): Int? {
        return context?.resources?.getColor(R.color.toolbar_textcolor)
    }

}
