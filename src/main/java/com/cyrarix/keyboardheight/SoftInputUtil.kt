/*
 * Watches the root view's layout passes to work out whether the soft keyboard and the navigation
 * bar are shown and how tall the keyboard is. attachSoftInput reads the navigation bar height
 * once. On each layout it compares the root height with the bottom of the visible frame and keeps
 * the last height and shown state in fields. It calls the listener's onChanged only when one of
 * those changes.
 */
package com.cyrarix.keyboardheight

import android.content.Context
import android.graphics.Rect
import android.view.View

/**
 * 监听软键盘的显示/隐藏及高度变化，并判断虚拟导航栏的显示/隐藏
 */
class SoftInputUtil {
    /**
     * Last keyboard height measured, kept after the keyboard hides, so reopening at the same
     * height is reported through the shown-state change instead.
     */
    private var softInputHeight: Int = 0
    private var listener: ISoftInputChanged? = null
    private var anyView: View? = null
    private var isSoftInputShowing: Boolean = false
    private var softInputHeightChanged: Boolean = false
    private var navigationHeight: Int = 0
    private var isNavigationBarShow: Boolean = false

    interface ISoftInputChanged {
        fun getWindowVisibleDisplayFrame(rect: Rect)
        fun getNavigationBarShow(show: Boolean)
        fun onChanged(isSoftInputShow: Boolean, softInputHeight: Int, viewOffset: Int)
    }

    fun attachSoftInput(anyView: View?, listener: ISoftInputChanged?) {
        if (anyView == null || listener == null) {
            return
        }
        val rootView: View = anyView.rootView ?: return
        navigationHeight = getNavigationBarHeight(anyView.context)
        this.anyView = anyView
        this.listener = listener
        // Runs on every layout pass of the root view. rootHeight is the root view's full height,
        // and rect is the part of the window left visible.
        rootView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val rootHeight = rootView.height
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // A gap equal to navigationHeight means the bar is shown and a gap of zero means it is
            // hidden; any other gap, such as when the keyboard is up, keeps the previous flag.
            when (rootHeight - rect.bottom) {
                navigationHeight -> {//显示虚拟导航栏
                    isNavigationBarShow = true
                }
                0 -> {//隐藏虚拟按键
                    isNavigationBarShow = false
                }
            }
            listener.getNavigationBarShow(isNavigationBarShow)
            listener.getWindowVisibleDisplayFrame(rect)

            //键盘高度
            var softInputHeight = 0
            //回调实际的Bottom
            var realBottom = rect.bottom
            //键盘是否显示
            var isSoftInputShow = false
            //判断总高度（根部高度-虚拟按键高度）是否大于实际bottom
            val bottomDiff = rootHeight - (if (isNavigationBarShow) navigationHeight else 0)
            // Example: root 2000 with the bar shown at height 100 and a visible bottom of 1200
            // gives bottomDiff 1900 and a keyboard height of 700.
            if (bottomDiff > realBottom) {//有可能是软键盘、导航栏
                softInputHeight = bottomDiff - realBottom
                if (this.softInputHeight != softInputHeight) {
                    softInputHeightChanged = true
                    this.softInputHeight = softInputHeight
                } else softInputHeightChanged = false
                isSoftInputShow = true


            }

            var location: IntArray = IntArray(2)
            anyView.getLocationOnScreen(location)
            // viewOffset is how far the view's bottom lies below the visible bottom: top at 1000,
            // height 300 and bottom 1200 give 100, while a negative value means the bottom is
            // above it.
            if (isSoftInputShowing != isSoftInputShow ||
                (isSoftInputShow && softInputHeightChanged)
            ) {
                //仅在显示状态改变或键盘高度改变时回调
                listener.onChanged(
                    isSoftInputShow,
                    softInputHeight,
                    location[1] + anyView.height - realBottom
                )
                isSoftInputShowing = isSoftInputShow
            }
        }
    }


    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen does not exist, and getNavigationBarHeightExist
        // tests for exactly that case.
        return resources.getDimensionPixelSize(resourceId)
    }

    fun getNavigationBarHeightExist(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return resourceId > 0
    }
}
