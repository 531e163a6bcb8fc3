/*
 * Shows short toasts through the application instance, so no Activity is needed, and turns every
 * occurrence of a substring in a TextView's current text into a clickable span that runs one
 * shared callback.
 */
package com.cyrarix.phoneinfo.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.cyrarix.phoneinfo.MyApplication

fun toast(msg: String) {
    Toast.makeText(MyApplication.INSTANCE, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastThis")
fun String.toast() = toast(this)

/**
 * Makes each occurrence of link in the text clickable.
 */
fun TextView.setHyperLink(link: String, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    var start = spannable.indexOf(link)
    while (start >= 0) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes after the match, so spans never overlap: for text "abab" and link
        // "ab", spans cover 0–2 and then 2–4.
        start = spannable.indexOf(link, start + link.length)
    }
    text = spannable
    // Without LinkMovementMethod the spans are drawn but taps never reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
}
