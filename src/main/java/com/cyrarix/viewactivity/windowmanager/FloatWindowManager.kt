/*
 * Shows a draggable overlay view above other apps through the system WindowManager, with one set
 * of layout params shared by every call. addView attaches the view and its touch listener. Each
 * touch event goes first to a gesture detector, where a double tap opens the main screen, and then
 * drives dragging by moving the params' x/y and updating the layout. addView reports failures with
 * a toast and returns false, while removeView ignores them.
 */
package com.cyrarix.viewactivity.windowmanager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.viewactivity.ViewActivityRouter

@SuppressLint("StaticFieldLeak")
@Suppress("DEPRECATION")
class FloatWindowManager {

    var wmParams: WindowManager.LayoutParams? = null

    private var mX = 0f
    private var mY = 0f
    private var mTouchStartX = 0f
    private var mTouchStartY = 0f
    private var mView: View? = null
    private var statusHeight: Int = 0

    var wm: WindowManager? = BaseApplication.INSTANCE.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

    private fun getStatusHeight(): Int {
        // Zero means "not yet read", so if the resource is missing the lookup repeats on every
        // call.
        if (statusHeight == 0) {
            statusHeight = getStatusBarHeight()
        }
        return statusHeight
    }

    init {
        wmParams = WindowManager.LayoutParams()
        // TYPE_APPLICATION_OVERLAY is required from API 26; older releases use TYPE_PHONE.
        wmParams?.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
        // 设置flag
        wmParams?.flags = wmParams?.flags?.or(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)!!
        // With START|TOP, x and y are offsets from the top-left corner, matching the raw screen
        // coordinates used when dragging.
        wmParams?.gravity = Gravity.START or Gravity.TOP
        wmParams?.x = 0
        wmParams?.y = 0
        wmParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        wmParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wmParams?.format = PixelFormat.RGBA_8888

    }

    /**
     * 拖动
     */
    @SuppressLint("ClickableViewAccessibility")
    private val mOnTouchListener = View.OnTouchListener { _, event ->
        mGestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The finger's offset inside the view is kept so the grabbed point stays under the
                // finger while moving.
                mTouchStartX = event.x
                mTouchStartY = event.y
                // A tap without a move then leaves the window where it is on ACTION_UP.
                mX = event.rawX
                // The status bar height is taken off the screen-relative rawY before it becomes
                // the window's y.
                mY = event.rawY - getStatusHeight()
            }
            MotionEvent.ACTION_MOVE -> {
                mX = event.rawX
                mY = event.rawY - getStatusHeight()
                updateViewPosition()
            }
            MotionEvent.ACTION_UP -> {
                updateViewPosition()
                mTouchStartX = 0f
                mTouchStartY = 0f
            }
        }
        // Returning true consumes every event, so the view's own click handling never receives
        // them.
        true
    }

    private fun updateViewPosition() {
        // Example: rawX 300 with a touch offset x of 40 puts the window's x at 260.
        wmParams?.x = (mX - mTouchStartX).toInt()
        wmParams?.y = (mY - mTouchStartY).toInt()
        mView?.let {
            wm?.updateViewLayout(it, wmParams)
        }
    }

    /**
     * The touch listener only reaches this at event time, so declaring it after the listener is
     * fine.
     */
    private val mGestureDetector = GestureDetector(BaseApplication.INSTANCE, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            ViewActivityRouter.startMainActivity()
            return super.onDoubleTap(e)
        }
    })

    fun addView(view: View): Boolean {
        mView = view
        mView?.setOnTouchListener(mOnTouchListener)
        try {
            wm?.addView(view, wmParams)
        } catch (e: IllegalStateException) {
            toast("请先退出后打开")
            return false
        } catch (e: Throwable) {
            toast("请先打开悬浮窗权限")
            return false
        }
        return true
    }

    fun removeView(view: View) {
        try {
            // mView is replaced by the passed view even if it differs from the one added.
            mView = view
            mView?.setOnTouchListener(null)
            wm?.removeView(view)
        } catch (e: Throwable) {
        }
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        val resId = BaseApplication.INSTANCE.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        if (resId > 0) {
            result = BaseApplication.INSTANCE.resources.getDimensionPixelSize(resId)
        }
        return result
    }

    fun toast(msg: String) {
        Toast.makeText(BaseApplication.INSTANCE, msg, Toast.LENGTH_SHORT).show()
    }

}
