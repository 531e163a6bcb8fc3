/*
 * Runs one download through the shared DownloadManager and reports its progress in a
 * non-cancelable dialog whose views are built in code. startDownload puts a progress listener on
 * the manager and fetches the file on the IO dispatcher. Back on the main dispatcher it clears the
 * listener and dismisses the dialog, then either shows a failure toast or passes the file to the
 * callback set by setOnDownloadFinish.
 */
package com.cyrarix.phoneinfo.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.ext.toast
import com.cyrarix.phoneinfo.http.CustomDownloadProgressListener
import com.cyrarix.phoneinfo.utils.DownloadManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the download of a new version with a progress bar. The file is fetched off the main
 * thread; progress and the finished file are handed back on the main thread.
 */
class UpgradeDialog(private val context: Activity) : Dialog(context) {

    companion object {
        private const val TAG = "UpgradeDialog"
    }

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val txtProgress = TextView(context)
    private var onDownloadFinish: ((File) -> Unit)? = null

    init {
        setTitle("正在下载新版本")
        setCancelable(false)
        // 20 dp of padding converted to pixels; for example, 40 px at density 2.0.
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(progressBar)
            addView(txtProgress)
        })
        // The bar runs from 0 to 100, so the computed percent can be set on it directly.
        progressBar.max = 100
        txtProgress.text = "0%"
    }

    fun setOnDownloadFinish(callback: (File) -> Unit): UpgradeDialog {
        onDownloadFinish = callback
        return this
    }

    fun startDownload(url: String) {
        DownloadManager.INSTANCE.onProgressListener = CustomDownloadProgressListener { read, contentLength, _ ->
            if (contentLength > 0) {
                // Multiplying before dividing keeps the integer result exact enough; for example,
                // 512 of 2048 bytes gives 25.
                val percent = (read * 100 / contentLength).toInt()
                // The listener may be called off the main thread, so the views are updated on the
                // UI thread.
                context.runOnUiThread {
                    progressBar.progress = percent
                    txtProgress.text = "$percent%"
                }
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            val file = withContext(Dispatchers.IO) {
                try {
                    DownloadManager.INSTANCE.start(url)
                } catch (e: Throwable) {
                    LogUtils.e(TAG, "startDownload $e")
                    null
                }
            }
            // Cleared before the result is handled, so a later download through the manager does
            // not report to this dialog.
            DownloadManager.INSTANCE.onProgressListener = null
            dismiss()
            // dismiss has already run here, so the callback runs after the dialog is closed.
            if (file == null) {
                "下载失败".toast()
            } else {
                onDownloadFinish?.invoke(file)
            }
        }
    }
}
