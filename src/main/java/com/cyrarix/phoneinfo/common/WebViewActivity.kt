/*
 * Shows either a web URL or a page bundled in the app assets inside a WebView, under a toolbar
 * whose title comes from the launching intent. The companion helpers start it from the application
 * context, so they add FLAG_ACTIVITY_NEW_TASK, which Android needs when starting an activity from
 * outside an activity. initData uses the views that initView looks up. If initView has not run
 * first, its null-safe calls skip the WebView setup.
 */
package com.cyrarix.phoneinfo.common

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.phoneinfo.R

class WebViewActivity  : BaseActivity() {

    companion object {
        /**
         * Extra keys. KEY_URL holds either an http(s) address or a path relative to the assets
         * folder.
         */
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        fun openServiceDetail() {
            BaseApplication.INSTANCE.startActivity(
                Intent(
                    BaseApplication.INSTANCE,
                    WebViewActivity::class.java
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(KEY_TITLE, "服务协议")
                    .putExtra(KEY_URL, "service.html")
            )
        }

        fun openPrivacyDetail() {
            BaseApplication.INSTANCE.startActivity(
                Intent(
                    BaseApplication.INSTANCE,
                    WebViewActivity::class.java
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(KEY_TITLE, "隐私政策")
                    .putExtra(KEY_URL, "privacy.html")
            )
        }

        /**
         * Both arguments default to null. A null URL leaves the WebView empty, and a null title
         * leaves the toolbar title unset.
         */
        fun openWeb(title: String? = null, url: String? = null) {
            BaseApplication.INSTANCE.startActivity(
                Intent(
                    BaseApplication.INSTANCE,
                    WebViewActivity::class.java
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(KEY_TITLE, title)
                    .putExtra(KEY_URL, url)
            )
        }
    }

    /**
     * These fields are nullable because they are assigned only in initView, once the layout is in
     * place.
     */
    private var toolbar: Toolbar? = null
    private var webView: WebView? = null

    override fun resouceId(): Int {
        return R.layout.common_webview
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar = findViewById(R.id.toolbar)
        webView = findViewById(R.id.webView)
        // supportActionBar is only non-null after this call. The up arrow it enables is handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = intent.getStringExtra(KEY_TITLE)
        }
    }

    override fun initData() {
        webView?.let { webview ->
            webview.settings?.let {
                // Enabled so that pages which run scripts or use DOM storage work.
                it.javaScriptEnabled = true
                it.domStorageEnabled = true
            }
        }
        webView?.let { webview ->
            webview.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Fall back to the page title when no title was passed in
                    intent.getStringExtra(KEY_TITLE)?.let {
                        // Only a title extra that is present but blank, such as "", lets the
                        // page's own title replace it. A null extra skips this block.
                        if (it.isBlank()) {
                            supportActionBar?.title = title
                        }
                    }
                }
            }
        }

        intent.getStringExtra(KEY_URL)?.let {
            if (it.startsWith("http")) {
                webView?.loadUrl(it)
            } else {
                // Non-http paths are loaded from the bundled assets
                webView?.loadUrl("file:///android_asset/$it")
            }
        }
    }

    override fun initEvent() {
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in initView. It finishes the activity, and the
        // base handler's result is still returned.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
