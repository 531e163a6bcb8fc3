/*
 * Builds a non-cancelable consent dialog from a view-binding layout. It has a content text with
 * two clickable links and agree and disagree buttons. Because the constructor is private,
 * instances come only from Builder. The Builder creates the dialog with the PrivacyAlert theme and
 * attaches listeners, and create() then installs links that open asset pages in WebViewActivity.
 * The agree callback runs only while the layout's checked flag is true; otherwise a toast appears
 * and the checkbox pulses.
 */
package com.cyrarix.phoneinfo.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.common.WebViewActivity
import com.cyrarix.phoneinfo.databinding.CommonPrivacyalertBinding
import com.cyrarix.phoneinfo.ext.setHyperLink
import com.cyrarix.phoneinfo.ext.toast

class PrivacyAlert private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var mLayout: CommonPrivacyalertBinding? = null
    private var mContent: TextView? = null
    private var mDisagree: TextView? = null
    private var mAgree: TextView? = null


    init {
        mLayout = CommonPrivacyalertBinding.inflate(LayoutInflater.from(context), null, false)

        mLayout?.let {
            addContentView(it.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setContentView(it.root)
            mContent = it.txtContent
            mDisagree = it.txtDisagree
            mAgree = it.txtAgree
            // Back presses and outside touches do not close the dialog, so dismissing it is left
            // to the callers' callbacks.
            setCancelable(false)
        }
    }

    /**
     * Falls back to false when the binding is null, so agreeing is then refused.
     */
    val checkPrivacy: Boolean
        get() = mLayout?.checked ?: false

    fun showCheckError() {
        "请勾选接受此协议".toast()
        propertyValuesHolderDown(mLayout?.cbxPrivacy)
    }

    // Short shrink-and-fade pulse to draw attention to the view
    private fun propertyValuesHolderDown(view: View?) {
        // Each property drops from 1.0 to 0.9, holds there, then climbs back in 0.01 steps to 1.0.
        // The 13 keyframes are spread evenly across 200 ms, about 16.7 ms per step.
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                "alpha",
                1.0f,
                0.9f,
                0.9f,
                0.91f,
                0.92f,
                0.93f,
                0.94f,
                0.95f,
                0.96f,
                0.97f,
                0.98f,
                0.99f,
                1.0f
            ),
            PropertyValuesHolder.ofFloat(
                "scaleX",
                1.0f,
                0.9f,
                0.9f,
                0.91f,
                0.92f,
                0.93f,
                0.94f,
                0.95f,
                0.96f,
                0.97f,
                0.98f,
                0.99f,
                1.0f
            ),
            PropertyValuesHolder.ofFloat(
                "scaleY",
                1.0f,
                0.9f,
                0.9f,
                0.91f,
                0.92f,
                0.93f,
                0.94f,
                0.95f,
                0.96f,
                0.97f,
                0.98f,
                0.99f,
                1.0f
            )
        )

        anim.duration = 200L
        anim.start()
    }

    class Builder(context: Context) {
        /**
         * The dialog is created eagerly, so every setter and create() work on this one instance.
         */
        private val mPrivacyAlert: PrivacyAlert = PrivacyAlert(context, R.style.PrivacyAlert)

        /**
         * Calling this again replaces the earlier click listener. With a null callback the click
         * does nothing, and the dialog is not dismissed here.
         */
        fun setOnDisagreeListener(callback: ((PrivacyAlert) -> Unit)? = null): Builder {
            mPrivacyAlert.mDisagree?.setOnClickListener {
                callback?.invoke(mPrivacyAlert)
            }
            return this
        }

        fun setOnAgreeListener(callback: ((PrivacyAlert) -> Unit)? = null): Builder {
            mPrivacyAlert.mAgree?.setOnClickListener {
                // This gate means the callback never sees an unchecked agreement.
                if (!mPrivacyAlert.checkPrivacy) {
                    mPrivacyAlert.showCheckError()
                } else {
                    callback?.invoke(mPrivacyAlert)
                }
            }
            return this
        }

        /**
         * Links are attached only here, so any caller that uses the dialog without create() gets
         * plain, unlinked text.
         */
        fun create(): PrivacyAlert {
            mPrivacyAlert.mContent?.let { textView ->
                textView.setHyperLink("《服务协议》") {
                    WebViewActivity.openServiceDetail()
                }
            }
            mPrivacyAlert.mContent?.let { textView ->
                textView.setHyperLink("《隐私政策》") {
                    WebViewActivity.openPrivacyDetail()
                }
            }
            return mPrivacyAlert
        }
    }
}
