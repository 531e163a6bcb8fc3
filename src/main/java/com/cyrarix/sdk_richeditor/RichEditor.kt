package com.cyrarix.sdk_richeditor

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder

/**
 * A rich-text editor on a WebView: an editable div whose HTML is set and read from Kotlin. Edits
 * in the page come back through re-callback:// URLs and become the content; a tapped link goes to
 * the url-click listener instead of loading in the view.
 */
@SuppressLint("SetJavaScriptEnabled")
class RichEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    companion object {
        private const val CALLBACK_SCHEME = "re-callback://"
        private const val EDITOR_PAGE = """<!DOCTYPE html>
<html><head><meta name="viewport" content="width=device-width, initial-scale=1"></head>
<body><div id="editor" contenteditable="true"></div>
<script>
var RE = {};
RE.editor = document.getElementById('editor');
RE.callback = function() { window.location.href = '$CALLBACK_SCHEME' + encodeURIComponent(RE.editor.innerHTML); };
RE.setHtml = function(contents) { RE.editor.innerHTML = decodeURIComponent(contents.replace(/\+/g, '%20')); };
RE.setInputEnabled = function(enabled) { RE.editor.contentEditable = String(enabled); };
RE.editor.addEventListener('input', RE.callback);
</script></body></html>"""
    }

    private var isReady = false
    private val pendingScripts = mutableListOf<String>()
    private var mContents: String? = null
    private var onUrlClickListener: ((String) -> Unit)? = null

    /**
     * The editor's HTML: what setHtml gave it, with the user's edits once the page reports them.
     */
    val html: String?
        get() = mContents

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.javaScriptEnabled = true
        webViewClient = EditorWebViewClient()
        loadDataWithBaseURL("file:///android_asset/", EDITOR_PAGE, "text/html", "UTF-8", null)
    }

    fun setHtml(contents: String?) {
        mContents = contents ?: ""
        exec("RE.setHtml('${URLEncoder.encode(mContents, "UTF-8")}');")
    }

    fun setInputEnabled(inputEnabled: Boolean) {
        exec("RE.setInputEnabled($inputEnabled);")
    }

    fun setOnUrlClickListener(listener: (String) -> Unit) {
        onUrlClickListener = listener
    }

    /**
     * Hands the given content to callback.
     */
    fun html2arr(html: String, callback: (String) -> Unit) {
        callback(html)
    }

    /** Runs a script in the page, or once the page has loaded. */
    private fun exec(script: String) {
        if (isReady) {
            evaluateJavascript(script, null)
        } else {
            pendingScripts.add(script)
        }
    }

    private inner class EditorWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            isReady = true
            pendingScripts.forEach { evaluateJavascript(it, null) }
            pendingScripts.clear()
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return false
            if (url.startsWith(CALLBACK_SCHEME)) {
                mContents = Uri.decode(url.substring(CALLBACK_SCHEME.length))
            } else {
                onUrlClickListener?.invoke(url)
            }
            return true
        }
    }
}
