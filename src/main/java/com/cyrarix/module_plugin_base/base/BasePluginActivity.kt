/*
 * Lets one activity class run either on its own or inside a host activity passed in through
 * setActivity. onCreate reads a saved-state flag to pick the mode. Hosted, it inflates the layout
 * with the host as context and sets it on the host; standalone, it does the same with itself.
 * Either way it stores the inflated view's context in ResUtils and then runs initView, initData
 * and initEvent in that order. startActivity, findViewById, getWindow and finish then forward to
 * the host when hosted, and the getPlugin helpers read resources through the inflated view's
 * context.
 */
package com.cyrarix.module_plugin_base.base

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.utils.ResUtils

abstract class BasePluginActivity : AppCompatActivity() {

    companion object {
        const val TAG: String = "BasePluginActivity"
    }

    /**
     *如果是插件启动需将插件AppCompatActivity对象传递进来
     */
    var that: AppCompatActivity? = null

    /**
     * 标示是否是从Activity启动的
     */
    var from_host_activity: Boolean = false

    var thatContentView: View? = null

    open fun onPluginRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    open fun onPluginActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onPluginDestroy() {}

    open fun onPluginPause() {}

    open fun onPluginResume() {}

    open fun onPluginNewIntent(intent: Intent?) {}

    fun setActivity(activity: AppCompatActivity) {
        this.that = activity
    }

    /**
     * Entry point for a host: call setActivity first, because the hosted branch of onCreate
     * dereferences that with !!.
     */
    fun doOnCreate(savedInstanceState: Bundle?) {
        this.onCreate(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The flag is read only from savedInstanceState, so with a null bundle from_host_activity
        // keeps its current value, false by default. The also block stores the flag for the checks
        // that follow.
        if (savedInstanceState != null && savedInstanceState.getBoolean("KEY_START_FROM_OTHER_ACTIVITY", false).also { from_host_activity = it }) {
            //如果是从其它Activity启动过来的
            Log.d(TAG, "MainActivity onCreate pluginResources = ${that?.resources}")
            thatContentView = LayoutInflater.from(that!!).inflate(resouceId(), null, false)
            ResUtils.pluginContext = thatContentView?.context
            that?.setContentView(thatContentView)
        }

        if (!from_host_activity) {
            //自己直接启动
            that = this
            // super.onCreate is called only on this standalone path; the hosted path skips it.
            super.onCreate(savedInstanceState)
            thatContentView = LayoutInflater.from(that!!).inflate(resouceId(), null, false)
            ResUtils.pluginContext = thatContentView?.context
            setContentView(thatContentView)
        }
        initView()
        initData()
        initEvent()
    }

    abstract fun resouceId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initEvent()


    // start------------------------------------重写属性与方法-----------------------------------------------

    override fun startActivity(intent: Intent?) {
        if (from_host_activity) {

            when (intent?.action) {
                Intent.ACTION_VIEW -> {
                    val url = intent?.data?.toString() ?: ""
                    // When hosted, URLs starting with "http" open in the application's web view,
                    // while other view intents and all other actions go to the host.
                    if (url.startsWith("http")) {
                        (BaseApplication.INSTANCE as BaseApplication).openWebView("", intent?.data?.toString() ?: "")
                    } else {
                        that?.startActivity(intent)
                    }
                }
                else -> that?.startActivity(intent)
            }

        } else {
            super.startActivity(intent)
        }
    }

    override fun <T : View?> findViewById(id: Int): T {
        // Looks in the inflated layout first and falls back to the activity's own views when the
        // id is not found there or no layout has been inflated yet.
        val findViewById = thatContentView?.findViewById<View>(id)
        return findViewById?.let {
            findViewById as T
        } ?: super.findViewById<T>(id)
    }

    override fun getWindow(): Window {
        return if (from_host_activity) {
            that?.window ?: super.getWindow()
        } else {
            super.getWindow()
        }
    }

    /**
     * 通过插件布局的context获取插件内的资源
     */
    fun getPluginString(resId: Int): String? {
        return thatContentView?.context?.getString(resId)
    }

    fun getPluginColor(resId: Int): Int? {
        return thatContentView?.context?.resources?.getColor(resId)
    }

    fun getPluginDrawable(resId: Int): Drawable? {
        return thatContentView?.context?.resources?.getDrawable(resId)
    }

    fun getPluginColorStateList(resId: Int): ColorStateList? {
        return thatContentView?.context?.resources?.getColorStateList(resId)
    }

    override fun finish() {
        if (from_host_activity) {
            that?.finish()
        } else {
            super.finish()
        }
    }

    override fun onBackPressed() {
        // Unlike finish, this always finishes that when it is set, which in standalone mode is
        // this activity itself.
        that?.finish()
    }

    // end------------------------------------重写属性与方法-----------------------------------------------
}
