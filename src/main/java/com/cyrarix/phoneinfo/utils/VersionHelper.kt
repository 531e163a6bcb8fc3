/*
 * Handles app self-update: fetching the latest version info, comparing version strings,
 * downloading the APK and starting its installation. checkVersion fetches on an IO thread and
 * calls back on the main thread. Separately, downloadApk runs a blocking request, and writeApkFile
 * streams the body into one fixed file under filesDir. installApk then opens that file with the
 * system installer, and callers can check or request the unknown-sources permission first. No
 * state is kept between calls except that shared APK path, which each download overwrites.
 */
package com.cyrarix.phoneinfo.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.utils.ResUtils
import com.cyrarix.phoneinfo.beans.UpgradeBean
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

object VersionHelper {
    private const val TAG = "VersionHelper"

    /**
     * Returns null when either input is null or fails the format check, 0 when equal, otherwise 1
     * or -1. Segments are compared as integers, so for segments [1,10] against [1,9], 10-9=1 gives
     * 1. A non-numeric segment makes toInt throw NumberFormatException.
     */
    fun compareVersion(version1: String?, version2: String?): Int? {
        if (version1 == null || version2 == null) {
            return null
        }

        if (!Pattern.compile("").matcher(version1).matches()
            || !Pattern.compile("").matcher(version2).matches()
        ) {
            return null
        }

        if (version1 == version2) {
            return 0
        }

        val split1 = version1.split(*charArrayOf()).toTypedArray()
        val split2 = version2.split(*charArrayOf()).toTypedArray()

        val minLength = min(split1.size, split2.size)

        for (i in 0 until minLength) {
            val difference = split1[i].toInt() - split2[i].toInt()
            if (difference != 0) {
                return if (difference > 0) 1 else -1
            }
        }

        // Extra segments only matter if one is above zero, so [1,2,0] against [1,2] still returns
        // 0.
        if (split1.size > split2.size) {
            for (i in minLength until split1.size) {
                if (split1[i].toInt() > 0) {
                    return 1
                }
            }
        } else if (split1.size < split2.size) {
            for (i in minLength until split2.size) {
                if (split2[i].toInt() > 0) {
                    return -1
                }
            }
        }
        return 0
    }

    /**
     * Returns silently when offline. The callback runs on the main thread only if both the
     * response and its result are non-null; request errors are logged and dropped.
     */
    fun checkVersion(callback: ((UpgradeBean) -> Unit)? = null) {
        if (!NetworkHelper.isNetworkConnected()) {
            return
        }
        try {
            CoroutineScope(Dispatchers.Main).launch {
                val bean = withContext(Dispatchers.IO) {
                    try {
                        RetrofitManager.create(MaNongBaoService::class.java)
                            .getVersionInfo()
                    } catch (e: Throwable) {
                        LogUtils.e(TAG, "checkVersion $e")
                        null
                    }
                }
                LogUtils.d(TAG, "checkVersion $bean")
                bean?.result?.let {
                    callback?.invoke(it)
                }
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Retrofit's execute() runs the request synchronously on the calling thread, so this must not
     * be called from the main thread. Returns null when the call is null or the response is
     * unsuccessful.
     */
    @Throws(IOException::class)
    fun downloadApk(url: String): File? {
        val service = RetrofitManager.create(MaNongBaoService::class.java)
        val downloadFile = service.downloadFile(url)
        LogUtils.d(TAG, "Getting responsed")
        val response = downloadFile?.execute()
        LogUtils.d(TAG, "Get responsed")
        var file: File? = null
        if (response != null && response.isSuccessful) {
            file = writeApkFile(response)
        }
        return file
    }

    @Throws(IOException::class)
    private fun writeApkFile(downloadFile: Response<ResponseBody>): File {
        LogUtils.d(TAG, "Writing apk")
        LogUtils.d("PluginManager", "writing apk file")
        val file = File(ResUtils.context?.filesDir, "/upgrade/upgrade.apk")
        // mkdir creates only the single upgrade directory, which is enough because filesDir
        // already exists.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdir()
        }
        FileOutputStream(file).use { fos ->
            downloadFile.body()?.byteStream()
                ?.use { `is` ->
                    val buffer = ByteArray(1024)
                    var len: Int = -1
                    // read returns -1 at end of stream, and each chunk writes only len bytes so a
                    // partial final buffer adds no stale data.
                    while (
                        ((`is`.read(buffer).also { len = it })) > 0
                    ) {
                        fos.write(buffer, 0, len)
                    }
                    fos.flush()
                    LogUtils.d(TAG, "Wrote apk")
                }
        }
        return file
    }

    /* 安装应用的流程 */
    fun installApk(context: Activity?, savedFile: File?, requestCode: Int? = null) {
        LogUtils.d(TAG, "installing apk")
        /* context空判断 */
        if (context == null) {
            return
        }
        /* 安装文件空判断 */
        if (savedFile == null) {
            return
        }

        val intentInstall = Intent(Intent.ACTION_VIEW)
        val data: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(
                context, "com.example.phoneinfo.fileprovider", savedFile
            )
            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            LogUtils.e(TAG, "7.0 data=$data")
        } else {
            data = Uri.fromFile(savedFile)
            LogUtils.e(TAG, "< 7.0 data = $data")
        }
        intentInstall.setDataAndType(data, "application/vnd.android.package-archive")
        if (requestCode != null) {
            context.startActivityForResult(intentInstall, requestCode)
        } else {
            context.startActivity(intentInstall)
        }
    }

    /**
     * Reads versionName for this package from the package manager, and any lookup failure returns
     * the fallback value instead of throwing.
     */
    val version: String
        get() {
            val application = BaseApplication.INSTANCE
            return try {
                val packageManager = application.packageManager
                val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
                packageInfo.versionName
            } catch (e: Throwable) {
                ""
            }
        }

    /**
     * Before Android 8.0, installing from unknown sources has no per-app permission, so true is
     * returned.
     */
    fun checkInstallPermission(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }

    /**
     * Opens the settings screen where the user can allow this app to install packages. If activity
     * is null, nothing is launched.
     */
    fun requestInstallPermission(activity: Activity?, requestPermissionCode: Int) {
        val packageUri = Uri.parse("package:" + activity?.packageName)
        val intent = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            packageUri
        )
        activity?.startActivityForResult(intent, requestPermissionCode)
    }
}
