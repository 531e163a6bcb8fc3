package com.cyrarix.module_plugin_base.base

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.cyrarix.module_plugin_base.R
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.ResUtils
import com.cyrarix.module_plugin_base.utils.StatusBarUtils
import com.google.gson.Gson

/**
 * Base of the app's and the modules' activities: sets the layout of resouceId (unless the screen
 * is Compose), colours the status bar, then runs initView, initData and initEvent.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (transitionId() != 0) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            window.enterTransition = TransitionInflater.from(this).inflateTransition(transitionId())
        }
        super.onCreate(savedInstanceState)
        if (!useComposeUI()) setContentView(resouceId())
        if (useStatusBarUtils()) {
            StatusBarUtils.with(this).setColor(ResUtils.getThemeColor() ?: getColor(R.color.theme_color)).init()
        }
        initView(savedInstanceState)
        initData()
        initEvent()
    }

    abstract fun resouceId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initEvent()

    open fun useComposeUI(): Boolean = false

    open fun useStatusBarUtils(): Boolean = true

    /**
     * The window's enter transition (a transition resource), or 0 for none.
     */
    open fun transitionId(): Int = 0

    /**
     * A launch from a shortcut carries the bean as JSON in the extra "shortcut".
     */
    fun parseFromShortcut(): PluginActivityBean? {
        val json = intent?.getStringExtra("shortcut") ?: return null
        return Gson().fromJson(json, PluginActivityBean::class.java).apply { fromShortCut = true }
    }
}
