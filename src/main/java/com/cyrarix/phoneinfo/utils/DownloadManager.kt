/*
 * Downloads an upgrade APK synchronously over a dedicated OkHttp and Retrofit client, saves it to
 * a fixed file name and forwards byte progress to an optional listener. start adds a
 * DownloadInterceptor that reports back through this object's progress method, runs the call on
 * the calling thread and writes the body only for a successful response. The current call is kept
 * so cancel can abort it while start blocks, and the downloading flag makes overlapping start
 * calls return null.
 */
package com.cyrarix.phoneinfo.utils

import android.os.Build
import android.os.Environment
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.utils.ResUtils
import com.cyrarix.phoneinfo.http.CustomDownloadProgressListener
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import com.cyrarix.phoneinfo.http.interceptor.DownloadInterceptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

class DownloadManager : CustomDownloadProgressListener {

    companion object {
        private const val TAG = "DownloadManager"

        private const val fileName = "upgrade.apk";

        val INSTANCE = DownloadManager()
    }

    var onProgressListener: CustomDownloadProgressListener? = null;

    private var downloading = false;

    fun start(url: String) : File? {
        if (downloading){
            return null;
        }
        downloading = true
        val interceptor = DownloadInterceptor(this)

        val client = OkHttpClient().newBuilder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(RetrofitManager.host("https://updates.example"))
            .build()

        val service = retrofit.create(MaNongBaoService::class.java)

        downloadFile = service.downloadFile(url)
        return try {
            // A non-success status yields null; I/O errors from execute or writeApkFile reach the
            // caller after finally clears the flag.
            downloadFile?.execute()?.takeIf { it.isSuccessful }?.let {
                writeApkFile(it)
            }
        } finally {
            downloading = false
        }
    }

    private var downloadFile: Call<ResponseBody>? = null

    fun cancel() {
        downloadFile?.cancel()
    }

    @Throws(IOException::class)
    private fun writeApkFile(downloadFile: Response<ResponseBody>): File {

        LogUtils.d(TAG, "writing apk file")

        // From API 24 (N) the file goes into internal files storage; older versions write under
        // Download on external storage.
        val file =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File(ResUtils.context?.filesDir, fileName);
            } else {
                File(Environment.getExternalStorageDirectory().path, "/Download/$fileName");
            }

        if (!file.parentFile.exists()) {
            file.parentFile.mkdir()
        }
        // An existing file is truncated and overwritten; if the body is null an empty file is
        // still created and returned.
        FileOutputStream(file).use {
            downloadFile.body()?.byteStream()?.use { input ->
                try {
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) break;
                        it.write(buffer, 0, read)
                    }
                    it.flush()
                    LogUtils.d(TAG, "Wrote apk")
                } catch (e: Throwable) {
                    LogUtils.e(TAG, "Wrote apk $e")
                    throw e
                }

            }
        }
        downloading = false;
        return file
    }

    override fun progress(read: Long, contentLength: Long, done: Boolean) {
        LogUtils.d(TAG, "progress read = $read , contentLength = $contentLength, done = $done")
        onProgressListener?.progress(read, contentLength, done)
    }

}
