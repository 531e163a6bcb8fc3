/*
 * Coordinates a chat-style input area in which an emoji panel and the soft keyboard take turns at
 * the bottom of the screen, and resizes a content view so that everything fits. An instance comes
 * from with() and is chained through the bind and set calls, then build(), which makes the window
 * start with the keyboard hidden and resize on input. Keyboard reports from outside enter through
 * performSoftKeyboardVisible, which records a height that is also saved to SharedPreferences for
 * later panel sizing. The callFromEmotionInputDetector flag is raised by hideSoftInput and cleared
 * by the next report, so that a keyboard closed by this class keeps the content short.
 */
package com.cyrarix.other.ui.widget

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.other.ui.widget.base.BaseFunctionButton

@Suppress("MemberVisibilityCanBePrivate", "SameParameterValue")
class EmotionInputDetector2 private constructor() {

    // 键盘高度
    var supportSoftInputHeight = 0
        set(value) {
            field = value
            // Only positive heights are saved, so the reset to 0 when the keyboard closes keeps
            // the last measured height for getKeyboardHeight and showEmotionLayout.
            if (value > 0) {
                sp?.edit()?.putInt(SHARE_PREFERENCE_TAG, value)?.apply()
            }
        }

    /**
     * These three heights default to 0, are set by the caller, and are subtracted from the screen
     * height in showBottomContentHeight.
     */
    var inputLayoutHeight = 0
    var softButtonsBarHeight = 0
    var titleBarHeight = 0

    private var mActivity: Activity? = null
    private var mInputManager: InputMethodManager? = null // 软键盘管理类
    private var sp: SharedPreferences? = null
    private var mContentView: View? = null // 内容布局view,即除了表情布局/软键盘布局以外的布局
    private var mEditText: EditText? = null
    private var mEmotionLayout: View? = null

    /**
     * Raised by hideSoftInput and cleared at the end of performSoftKeyboardVisible. When a close
     * report arrives while it is set, the content stays short because the panel is taking the
     * keyboard's place.
     */
    private var callFromEmotionInputDetector: Boolean = false

    companion object {
        private const val SHARE_PREFERENCE_NAME = "com.example.emotioninputdetector"
        private const val SHARE_PREFERENCE_TAG = "soft_input_height"
        const val DEFAULT_KEYBOARD_HEIGHT = 400 // 默认键盘高度

        /**
         * The constructor is private, so this is the only way to obtain an instance, already
         * holding the activity, input method service and a private preferences file.
         */
        fun with(activity: FragmentActivity): EmotionInputDetector2 {
            val emotionInputDetector = EmotionInputDetector2()
            emotionInputDetector.mActivity = activity
            emotionInputDetector.mInputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            emotionInputDetector.sp = activity.getSharedPreferences(
                SHARE_PREFERENCE_NAME,
                Context.MODE_PRIVATE
            )
            return emotionInputDetector
        }
    }

    fun bindToContent(contentView: View?): EmotionInputDetector2 {
        mContentView = contentView
        return this
    }

    // 绑定编辑框
    fun bindToEditText(editText: EditText?): EmotionInputDetector2 {
        mEditText = editText
        mEditText?.requestFocus()
        // Returning false lets the EditText still handle the touch and get focus. On ACTION_UP an
        // open panel is closed and the keyboard is requested.
        mEditText?.setOnTouchListener { v, event -> // 若已经弹出了表情布局，则将表情布局隐藏，弹出软键盘
            if (event.action == MotionEvent.ACTION_UP) {
                if (mEmotionLayout != null && mEmotionLayout!!.isShown) {
                    hideEmotionLayout(true)
                }
            }
            false
        }
        return this
    }

    /**
     * @param emotionButton 显示表情的按钮
     */
    fun bindToEmotionButton(
        emotionButton: BaseFunctionButton,
        onClickCallback: () -> Unit
    ): EmotionInputDetector2 {
        // onClickCallback runs first, so a callback that changes the button's state changes which
        // branch below is taken. With the panel open, needHideBoard true closes it, and false
        // leaves it open and only shows or hides the keyboard.
        emotionButton.onClickListener {
            onClickCallback()
            if (mEmotionLayout != null && mEmotionLayout!!.isShown) {
                if (emotionButton.needHideBoard()) {
                    hideEmotionLayout(emotionButton.needShowKeyboard())
                } else {
                    if (emotionButton.needShowKeyboard()) {
                        showSoftInput()
                    } else {
                        hideSoftInput()
                    }
                }
            } else {
                showEmotionLayout()
            }
        }
        return this
    }

    // 设置表情内容布局
    fun setEmotionView(emotionView: View?): EmotionInputDetector2 {
        mEmotionLayout = emotionView
        return this
    }

    // 设置窗口软键盘模式
    fun build(): EmotionInputDetector2 {
        // Combined flags start with the keyboard hidden and let the window shrink when the
        // keyboard opens.
        mActivity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return this
    }

    /**
     * Returns true only when it consumed the press by closing an open panel without showing the
     * keyboard.
     */
    fun interceptBackPress(): Boolean {
        if (mEmotionLayout != null && mEmotionLayout!!.isShown) {
            hideEmotionLayout(false)
            return true
        }
        return false
    }

    // 显示表情布局
    internal fun showEmotionLayout() {
        // If no keyboard has been measured and nothing was saved, the panel gets
        // DEFAULT_KEYBOARD_HEIGHT, 400 pixels.
        var softInputHeight = supportSoftInputHeight
        if (softInputHeight == 0) {
            softInputHeight = sp?.getInt(SHARE_PREFERENCE_TAG, DEFAULT_KEYBOARD_HEIGHT)
                ?: DEFAULT_KEYBOARD_HEIGHT // 若为0，取保存的高度或默认高度
        }
        // Raises the flag first, so the coming close report keeps the content shortened for the
        // panel.
        hideSoftInput()
        mEmotionLayout?.layoutParams?.height = softInputHeight
        mEmotionLayout?.visibility = View.VISIBLE
        mEmotionLayout?.requestLayout()
        showBottomContentHeight(true)
    }

    fun performSoftKeyboardVisible(isPopup: Boolean, keyboardHeight: Int) {
        if (isPopup) {
            // The keyboard height plus DensityUtils.dip2px(50f); the setter also saves this sum.
            supportSoftInputHeight = keyboardHeight + DensityUtils.dip2px(50f)
            if (callFromEmotionInputDetector) {
                showBottomContentHeight(true)
            } else {
                showBottomContentHeight(true)
            }
        } else {
            // Makes isSoftInputShown false; the setter does not save 0.
            supportSoftInputHeight = 0
            if (callFromEmotionInputDetector) {
                showBottomContentHeight(true)
            } else {
                showBottomContentHeight(false)
            }
        }
        // Only the first report after hideSoftInput is treated as caused by this class.
        callFromEmotionInputDetector = false
    }

    // 隐藏表情布局
    fun hideEmotionLayout(showSoftInput: Boolean) {
        // Does nothing when the panel is absent or hidden. When the keyboard is requested, the
        // content height is left for the next keyboard report to set.
        if (mEmotionLayout != null && mEmotionLayout!!.isShown) {
            mEmotionLayout!!.visibility = View.GONE
            if (showSoftInput) {
                showSoftInput()
            } else {
                showBottomContentHeight(false)
            }
        }
    }

    /**
     * 根据软键盘/表情布局是否显示调整内容布局的高度
     */
    fun showBottomContentHeight(show: Boolean) {
        // Requires a bound content view with ConstraintLayout params, or the cast throws. Example:
        // screen 2000, title 100, input 150, buttons bar 0 and saved keyboard 800 give 950 when
        // shown and 1750 when hidden.
        val contentLp = mContentView?.layoutParams as ConstraintLayout.LayoutParams
        contentLp.height = if (show) {
            (DensityUtils.getScreenHeight()!! - titleBarHeight - inputLayoutHeight - softButtonsBarHeight) - getKeyboardHeight()
        } else {
            (DensityUtils.getScreenHeight()!! - titleBarHeight - inputLayoutHeight) - softButtonsBarHeight
        }
        mContentView?.setLayoutParams(contentLp)
    }

    // 显示软件盘
    internal fun showSoftInput() {
        mEditText?.requestFocus()
        // Posting defers the request until the view's queue runs, after the focus request.
        mEditText?.post { mInputManager!!.showSoftInput(mEditText, 0) }
    }

    // 隐藏软键盘
    fun hideSoftInput() {
        // The flag is raised even if no input manager is held.
        callFromEmotionInputDetector = true
        if (mInputManager != null) {
            mInputManager!!.hideSoftInputFromWindow(mEditText?.windowToken, 0)
        }
    }

    // 暂停时先隐藏表情布局
    fun onPause() {
        // Closes an open panel without the keyboard; the return value is ignored.
        interceptBackPress()
    }

    @JvmName("getKeyboardHeight")
    fun getKeyboardHeight(): Int {
        // Reads the saved value, not supportSoftInputHeight, so a closed keyboard's last height
        // still sizes the content.
        return sp?.getInt(SHARE_PREFERENCE_TAG, DEFAULT_KEYBOARD_HEIGHT) ?: DEFAULT_KEYBOARD_HEIGHT
    }

    @JvmName("isSoftInputShown")
    fun isSoftInputShown(): Boolean {
        // True only between an open report and the next close report.
        return supportSoftInputHeight != 0
    }
}
