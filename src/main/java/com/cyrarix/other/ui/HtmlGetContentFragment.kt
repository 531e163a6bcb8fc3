/*
 * Shows a fixed HTML snippet in a rich editor with editing turned off, and logs the editor's HTML
 * as handed back by html2arr when the button is pressed. Link taps open the clicked URL through an
 * ACTION_VIEW intent. initView looks up both views; initData and initEvent use them through
 * nullable fields, so their calls are skipped if initView has not filled them.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.widget.Button
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.other.R
import com.cyrarix.sdk_richeditor.RichEditor

class HtmlGetContentFragment(delayInit:Boolean = false) : BaseFragment(delayInit) {
    companion object{
        const val TAG = "HtmlGetContentFragment"
    }
    var webview:RichEditor? = null
    var bt_get_content:Button? = null
    override fun resouceId(): Int {
        return R.layout.other_html_get_content_fragment
    }

    override fun initView() {
        webview = view?.findViewById(R.id.webview)
        bt_get_content = view?.findViewById(R.id.bt_get_content)
    }

    override fun initData() {
        // The clicked URL is parsed into a Uri and given to whatever activity handles ACTION_VIEW;
        // if the fragment has no context, nothing starts.
        webview?.setOnUrlClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            context?.startActivity(intent)
        }
        webview?.setHtml("<div id='target'>nidaye<a href='http://www.baidu.com'>baidu</a></div>")
        // Editing is turned off only after the sample content is loaded.
        webview?.setInputEnabled(false)
    }

    override fun initEvent() {
        bt_get_content?.setOnClickListener {
            val html = webview?.html
            // html can be null, for example when the view was not found; html2arr is then not
            // called.
            if(html != null) {
                webview?.html2arr(html) {
                    LogUtils.d(HtmlGetContentFragment.TAG, it)
                }
            }
        }
    }

    override fun updateTitle() {

    }

    override fun onSearchListener(key: String?) {

    }

}
