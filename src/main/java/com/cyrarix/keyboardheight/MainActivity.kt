/*
 * Shows screen, navigation-bar and soft-keyboard measurements for this module. resouceId supplies
 * the layout, and initView binds the views by id. initData and initEvent reach those views only
 * through safe calls, so nothing shows unless initView has run first. initData fills in the values
 * and attaches a SoftInputUtil callback, which keeps the visible-frame, navigation-bar and
 * keyboard text current and lifts the EditText by the keyboard height. The PluginActivityBean read
 * from the intent or a shortcut sets the toolbar title and the code link that openBrowser opens.
 */
package com.cyrarix.keyboardheight

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.PluginToolBar

class MainActivity : BaseActivity() {

    private var toolbar: PluginToolBar? = null
    private var tv_screen_size: TextView? = null
    private var tv_screen_real_size: TextView? = null
    private var tv_screen_display_size: TextView? = null
    private var tv_virtual_navigation_exist: TextView? = null
    private var tv_virtual_navigation_show: TextView? = null
    private var tv_virtual_navigation_height: TextView? = null

    private var tv_virtual_keyboard: TextView? = null
    private var tv_virtual_keyboard_height: TextView? = null
    private var edittext: EditText? = null

    /**
     * Created on first use in initData; it measures the navigation bar and reports keyboard
     * changes through the callback below.
     */
    private val mSoftInputUtil by lazy { SoftInputUtil() }
    override fun resouceId(): Int {
        return R.layout.keyboard_height_layout_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar = findViewById(R.id.toolbar)

        tv_screen_size = findViewById(R.id.tv_screen_size)
        tv_screen_real_size = findViewById(R.id.tv_screen_real_size)
        tv_screen_display_size = findViewById(R.id.tv_screen_display_size)

        tv_virtual_navigation_exist = findViewById(R.id.tv_virtual_navigation_exist)
        tv_virtual_navigation_show = findViewById(R.id.tv_virtual_navigation_show)
        tv_virtual_navigation_height = findViewById(R.id.tv_virtual_navigation_height)

        tv_virtual_keyboard = findViewById(R.id.tv_virtual_keyboard)
        tv_virtual_keyboard_height = findViewById(R.id.tv_virtual_keyboard_height)
        edittext = findViewById(R.id.edittext)
    }

    private var bean: PluginActivityBean? = null

    override fun initData() {
        // The "data" extra takes priority; parseFromShortcut is used only when the intent is
        // missing or has no such extra.
        bean = intent?.getParcelableExtra("data") ?: parseFromShortcut()
        bean?.apply {
            toolbar?.setTitle(itemName)
            // The top-right link is hidden when there is no code URL, so the control that calls
            // openBrowser appears only with a non-empty one.
            toolbar?.rightTopTextView?.visibility =
                if (codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        tv_screen_size?.text = DeviceHelper.getScreenSize()
        tv_screen_real_size?.text = DeviceHelper.getRealScreenSize()
        tv_virtual_navigation_height?.text = mSoftInputUtil.getNavigationBarHeight(this).toString()
        tv_virtual_navigation_exist?.text =
            mSoftInputUtil.getNavigationBarHeightExist(this).toString()
        mSoftInputUtil.attachSoftInput(edittext,object :SoftInputUtil.ISoftInputChanged{
            override fun getWindowVisibleDisplayFrame(rect: Rect) {
                // Shows the frame as left, top, right, bottom; a frame from 0,0 to 1080,2000
                // displays as "(0,0,1080,2000)".
                tv_screen_display_size?.text = "(${rect.left},${rect.top},${rect.right},${rect.bottom})"
            }

            override fun getNavigationBarShow(show: Boolean) {
                tv_virtual_navigation_show?.text = show.toString()
            }

            override fun onChanged(
                isSoftInputShow: Boolean,
                softInputHeight: Int,
                viewOffset: Int
            ) {
                tv_virtual_keyboard?.text = isSoftInputShow.toString()
                tv_virtual_keyboard_height?.text = softInputHeight.toString()
                // A negative translation lifts the field by the keyboard height, e.g. a height of
                // 800 moves it 800 pixels up, and a height of 0 puts it back in place.
                edittext?.translationY =  -softInputHeight.toFloat()
            }

        })
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            finish()
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }
    }

    private fun openBrowser() {
        bean?.apply {
            val uri = Uri.parse(codeUrl)
            // ACTION_VIEW with the URL lets the system pick an app that handles it, such as a
            // browser.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun transitionId(): Int {
        return android.R.transition.slide_right
    }
}
