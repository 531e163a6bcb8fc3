/*
 * Hosts a plugin screen whose buttons open the overlay-permission and accessibility settings pages
 * and add or remove a floating view through the window manager. The screen's bean comes from the
 * launching intent's "data" extra, with a shortcut fallback, and sets the toolbar title and the
 * source-link button. hasAddView records whether the float is attached, so the toggle and
 * onDestroy stay in step.
 */
package com.cyrarix.viewactivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.viewactivity.widget.FloatView
import com.cyrarix.viewactivity.windowmanager.FloatWindowManager

class MainActivity : BaseActivity() {

    private lateinit var mFloatView: FloatView

    /**
     * Created on first use, which may be onDestroy when the float was never shown.
     */
    private val mFloatWindowManager by lazy { FloatWindowManager() }

    /**
     * True only while the last addView reported success; showOrHideFloat flips it and picks the
     * button label from it.
     */
    private var hasAddView: Boolean = false

    private var bean: PluginActivityBean? = null

    private var toolbar: PluginToolBar? = null

    private var bt_open_overlay_click: Button? = null

    private var bt_open_accessibility_click: Button? = null

    private var bt_show_float_click: Button? = null

    override fun resouceId(): Int {
        return R.layout.view_activity_main
    }

    /**
     * Must run before initData and initEvent, which reach the views through these nullable fields
     * and silently skip them while they are still null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mFloatView = FloatView(this)
        toolbar = findViewById(R.id.toolbar)
        bt_open_overlay_click = findViewById(R.id.bt_open_overlay_click)
        bt_open_accessibility_click = findViewById(R.id.bt_open_accessibility_click)
        bt_show_float_click = findViewById(R.id.bt_show_float_click)
    }

    override fun initData() {
        // A bean from the launching intent wins; the shortcut parse is tried only when the extra
        // is absent.
        bean = intent?.getParcelableExtra<PluginActivityBean>("data")
        if (bean == null) {
            bean = parseFromShortcut()
        }
        bean?.let { bean ->
            toolbar?.setTitle(bean.itemName)
            // Hides the right-top link when codeUrl is null or empty, so openBrowser, wired only
            // to that link, is reachable only when a URL exists.
            toolbar?.rightTopTextView?.visibility =
                if (bean.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            finish()
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }
        bt_open_overlay_click?.setOnClickListener {
            overlayPermission()
        }
        bt_open_accessibility_click?.setOnClickListener {
            goOpenAccessibility()
        }
        bt_show_float_click?.setOnClickListener {
            showOrHideFloat()
        }
    }

    private fun openBrowser() {
        bean?.let { bean ->
            val uri = Uri.parse(bean.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent)
        }

    }

    override fun onDestroy() {
        // Guards against a destroy that happens before initView ran; removeView is called even
        // when the float was never added.
        if (this::mFloatView.isInitialized) {
            mFloatWindowManager.removeView(mFloatView)
            mFloatView.release()
        }
        super.onDestroy()
    }

    private fun showOrHideFloat() {
        if (!this::mFloatView.isInitialized) {
            return
        }
        // Removing sets the label back to the show text. Adding lets the manager's result decide
        // both the flag and the label, so a failed add leaves the button on the show text.
        if (hasAddView) {
            mFloatWindowManager.removeView(mFloatView)
            bt_show_float_click?.text = "显示悬浮窗"
            hasAddView = false
        } else {
            hasAddView = mFloatWindowManager.addView(mFloatView)
            if (hasAddView) {
                bt_show_float_click?.text = "隐藏悬浮窗"
            } else {
                bt_show_float_click?.text = "显示悬浮窗"
            }
        }
    }

    private fun goOpenAccessibility() {
        val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
        startActivity(intent)

    }


    private fun overlayPermission() {
        // Opens the settings page only when the permission is missing; runCatching swallows any
        // failure to start it, such as no activity handling the action.
        if (Settings.canDrawOverlays(this).not()) {
            runCatching {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + packageName)
                )
                startActivity(intent)
            }
        }
    }
}
