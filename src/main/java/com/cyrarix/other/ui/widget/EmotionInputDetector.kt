/*
 * Coordinates an EditText, the soft keyboard and a panel View, so that only one of the keyboard
 * and the panel is open at a time. with() creates the instance and fetches the input method
 * manager and a private SharedPreferences file. The bind and set calls store views and callbacks,
 * and build() puts the window in resize mode and hides the keyboard. Keyboard state is not
 * detected here: another listener must call performSoftKeyboardVisible, which records visibility
 * and stores the height that showEmotionLayout later gives the panel. Each swap pins the content
 * view's height through its tag and restores it 200 ms later.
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
import androidx.fragment.app.FragmentActivity
import com.cyrarix.other.ui.widget.base.BaseFunctionButton

/**
 * Switches between the soft keyboard and a function panel of the keyboard's height. Obtain it
 * through with(), chain the bind and set calls, then call build(). While one gives way to the
 * other, the content view keeps its height, so the page does not jump.
 */
class EmotionInputDetector private constructor() {

    private var mActivity: Activity? = null
    private var mInputManager: InputMethodManager? = null // 软键盘管理类
    private var sp: SharedPreferences? = null
    private var mContentView: View? = null // 内容布局view,即除了表情布局/软键盘布局以外的布局
    private var mEditText: EditText? = null
    private var mEmotionLayout: View? = null
    private var mOnHideSoftCallback: (() -> Unit)? = null

    /**
     * Updated only by performSoftKeyboardVisible, not by this class's own show and hide calls, so
     * it reflects the last reported state.
     */
    private var softInputShown = false
    private var callFromEmotionInputDetector = false
    private var softButtonsBarHeight = 0

    companion object {
        private const val SHARE_PREFERENCE_NAME = "com.example.emotioninputdetector"
        private const val SHARE_PREFERENCE_TAG = "soft_input_height"
        /**
         * Panel height used when no keyboard height has been stored; it is applied as a pixel
         * layout height.
         */
        const val DEFAULT_KEYBOARD_HEIGHT = 400 // 默认键盘高度

        fun with(activity: FragmentActivity): EmotionInputDetector {
            val emotionInputDetector = EmotionInputDetector()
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

    fun bindToContent(contentView: View?): EmotionInputDetector {
        mContentView = contentView
        return this
    }

    // 绑定编辑框: 点击时若表情布局已弹出，则隐藏表情布局，弹出软键盘
    fun bindToEditText(editText: EditText?): EmotionInputDetector {
        mEditText = editText
        mEditText?.requestFocus()
        // Returns false so the EditText still handles the touch; on ACTION_UP with the panel open,
        // the panel is swapped for the keyboard.
        mEditText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && mEmotionLayout?.isShown == true) {
                lockContentHeight()
                hideEmotionLayout(true)
                unlockContentHeightDelayed()
            }
            false
        }
        return this
    }

    /**
     * @param emotionButton 显示表情的按钮; onClickCallback runs first, then the panel opens, or,
     * with the panel open, the button's needHideBoard/needShowKeyboard decide.
     */
    fun bindToEmotionButton(
        emotionButton: BaseFunctionButton,
        onClickCallback: () -> Unit
    ): EmotionInputDetector {
        emotionButton.onClickListener {
            onClickCallback()
            // Panel open: it closes, raising the keyboard only when needShowKeyboard is true; if
            // neither flag is set, the panel stays and only the keyboard is hidden.
            if (mEmotionLayout?.isShown == true) {
                if (emotionButton.needHideBoard() || emotionButton.needShowKeyboard()) {
                    lockContentHeight()
                    hideEmotionLayout(emotionButton.needShowKeyboard())
                    unlockContentHeightDelayed()
                } else {
                    hideSoftInput()
                }
            } else if (softInputShown) {
                lockContentHeight()
                showEmotionLayout()
                unlockContentHeightDelayed()
            } else {
                // Nothing is open, so there is nothing to swap and no lock is needed.
                showEmotionLayout()
            }
        }
        return this
    }

    // 设置表情内容布局
    fun setEmotionView(emotionView: View?): EmotionInputDetector {
        mEmotionLayout = emotionView
        return this
    }

    /**
     * Runs each time the detector itself hides the soft keyboard, before it is hidden.
     */
    fun setOnHideSoftCallback(callback: () -> Unit): EmotionInputDetector {
        mOnHideSoftCallback = callback
        return this
    }

    fun build(): EmotionInputDetector {
        // ADJUST_RESIZE shrinks the window for the keyboard, which is why swaps lock the content
        // height.
        mActivity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // This also runs the hide callback if one has already been set.
        hideSoftInput()
        return this
    }

    fun setSoftButtonsBarHeight(height: Int) {
        softButtonsBarHeight = height
    }

    fun setCallFromEmotionInputDetector(fromDetector: Boolean) {
        callFromEmotionInputDetector = fromDetector
    }

    /**
     * The keyboard listener's report. A keyboard opened by the user closes the panel; its height
     * (without the navigation bar) is kept as the panel's height.
     */
    fun performSoftKeyboardVisible(isPopup: Boolean, keyboardHeight: Int) {
        softInputShown = isPopup
        if (isPopup) {
            // For example, a report of 900 with a 120 bar stores 780; a result of 0 or less leaves
            // the stored height unchanged.
            val height = keyboardHeight - softButtonsBarHeight
            if (height > 0) {
                sp?.edit()?.putInt(SHARE_PREFERENCE_TAG, height)?.apply()
            }
            if (mEmotionLayout?.isShown == true) {
                // Hidden directly without showSoftInput, since the keyboard is already up.
                mEmotionLayout?.visibility = View.GONE
            }
        }
        // The flag applies to one keyboard callback only.
        callFromEmotionInputDetector = false
    }

    fun isSoftInputShown(): Boolean = softInputShown

    // 显示表情布局, 高度同软键盘
    private fun showEmotionLayout() {
        hideSoftInput()
        // Uses the last stored keyboard height, or DEFAULT_KEYBOARD_HEIGHT before any report.
        mEmotionLayout?.layoutParams?.height = getKeyboardHeight()
        mEmotionLayout?.visibility = View.VISIBLE
        mEmotionLayout?.requestLayout()
    }

    // 隐藏表情布局
    fun hideEmotionLayout(showSoftInput: Boolean) {
        // When the panel is not shown this does nothing, so the keyboard is not raised either.
        if (mEmotionLayout?.isShown == true) {
            mEmotionLayout?.visibility = View.GONE
            if (showSoftInput) {
                showSoftInput()
            }
        }
    }

    // 锁定内容高度，防止跳闪
    private fun lockContentHeight() {
        val contentView = mContentView ?: return
        // The tag keeps the original layout height, which may be a MATCH_PARENT or WRAP_CONTENT
        // constant, and replaces any earlier tag on the view.
        contentView.tag = contentView.layoutParams.height
        // Pins the height to the current measured size, so a window resize cannot change it until
        // the unlock.
        contentView.layoutParams.height = contentView.height
        contentView.requestLayout()
    }

    // 释放被锁定的内容高度
    private fun unlockContentHeightDelayed() {
        val contentView = mContentView ?: return
        // Restores only when the tag is an Int; otherwise the height set by lockContentHeight
        // stays in place.
        contentView.postDelayed({
            (contentView.tag as? Int)?.let {
                contentView.layoutParams.height = it
                contentView.requestLayout()
            }
        }, 200L)
    }

    // 显示软件盘
    private fun showSoftInput() {
        mEditText?.requestFocus()
        // Posted to the EditText's message queue, so the request runs after the focus change.
        mEditText?.post { mInputManager?.showSoftInput(mEditText, 0) }
    }

    // 隐藏软键盘
    fun hideSoftInput() {
        // The callback runs on every call, including from build() and showEmotionLayout, even when
        // no keyboard is visible.
        mOnHideSoftCallback?.invoke()
        // With no EditText bound, the window token passed is null.
        mInputManager?.hideSoftInputFromWindow(mEditText?.windowToken, 0)
    }

    // 暂停时先隐藏表情布局
    fun onPause() {
        hideEmotionLayout(false)
    }

    private fun getKeyboardHeight(): Int {
        // Falls back to the default both when no height has been stored and when the preferences
        // are null.
        return sp?.getInt(SHARE_PREFERENCE_TAG, DEFAULT_KEYBOARD_HEIGHT) ?: DEFAULT_KEYBOARD_HEIGHT
    }
}
