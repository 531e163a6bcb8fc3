/*
 * Launches plugin screens described by a PluginActivityBean: native ones go through Router, and
 * the rest run from an APK file at fullPluginPath. startPlugin decides whether the local file can
 * be used as is, by comparing its hash with the bean's hash, or must be fetched first. downLoadApk
 * fetches it off the main thread, writeApkFile stores it, and openPluginActivity then passes the
 * bean to BasePluginProxyActivity. The caller's callback receives true just before a download
 * starts, and false once it finishes or is skipped because there is no network.
 */
package com.cyrarix.phoneinfo.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cyrarix.module_plugin_base.base.BasePluginProxyActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_router.Router
import com.cyrarix.phoneinfo.ext.toast
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

object PluginManager {

    const val TAG = "PluginManager"

    /**
     * This is constant false, so startPlugin always takes the network branches and never copies
     * from bundles.
     */
    val loadFromSdcard: Boolean = false;

    /**
     * A null activity ends the call at once without invoking callback. When the local file is
     * missing and the device is offline, nothing opens; when the file exists with a stale hash and
     * the device is offline, the stale file is opened anyway.
     */
    fun startPlugin(
        context: FragmentActivity?,
        pluginActivityBean: PluginActivityBean,
        callback: (Boolean) -> Unit
    ) {
        if (context == null) return;
        if (pluginActivityBean.type == "native") {
            Router.instance
                .startActivity(
                    context,
                    pluginActivityBean.className,
                    pluginActivityBean
                ) {
                    toast(it)
                }
        } else {
            val file = File(pluginActivityBean.fullPluginPath)
            if (!file.exists()) {
                LogUtils.d(TAG, "plugin not exist !")
                if (loadFromSdcard) {
                    LogUtils.d(TAG, "loadFromSdcard copyPluginFromBundles !")
                    FileHelper.copyPluginFromBundles(pluginActivityBean.pluginName) {
                        LogUtils.d(TAG, "loadFromSdcard copyPluginFromBundles sucess $it")
                        if (it) {
                            openPluginActivity(context, pluginActivityBean)
                        } else {
                            toast("插件未放入 bundles");
                        }
                    }
                } else {
                    if (NetworkHelper.isNetworkConnected()) {
                        callback.invoke(true);
                        // openPluginActivity runs even when the download failed; it then finds a
                        // missing or empty file and returns without opening anything.
                        downLoadApk(pluginActivityBean) {
                            callback.invoke(false);
                            openPluginActivity(context, pluginActivityBean)
                        }
                    } else {
                        LogUtils.d(TAG, "network is not ok")
                        toast("首次启动需要联网下载插件")
                        callback.invoke(false)
                    }
                }
            } else {
                val hash = HashHelper.getHashCode(file.absolutePath)
                LogUtils.d(TAG, "hash local $hash remote ${pluginActivityBean.hash}")
                if (hash == pluginActivityBean.hash) {
                    LogUtils.d(TAG, "same hash")
                    openPluginActivity(context, pluginActivityBean)
                } else {
                    LogUtils.d(TAG, "different hash")
                    if (loadFromSdcard) {
                        LogUtils.d(TAG, "loadFromSdcard !")
                        openPluginActivity(context, pluginActivityBean)
                    } else {
                        if (NetworkHelper.isNetworkConnected()) {
                            callback.invoke(true);
                            // If the download fails or its hash does not match, the old file stays
                            // in place and is opened.
                            downLoadApk(pluginActivityBean) {
                                callback.invoke(false);
                                openPluginActivity(context, pluginActivityBean)
                            }
                        } else {
                            LogUtils.d(TAG, "network is not ok")
                            callback.invoke(false)
                            openPluginActivity(context, pluginActivityBean)
                        }
                    }
                }

            }
        }
    }

    /**
     * File.length() is 0 both for an empty file and for a missing one, so this one check stops the
     * launch in both cases.
     */
    fun openPluginActivity(context: FragmentActivity, pluginActivityBean: PluginActivityBean) {
        val file = File(pluginActivityBean.fullPluginPath)
        if (file.length() == 0L) {
            LogUtils.e(TAG, "openPluginActivity bundle file is invalid !")
            return
        }
        LogUtils.d(TAG, "opening plugin activity")
        val intent = Intent(context, BasePluginProxyActivity::class.java)
        intent.putExtra("data", pluginActivityBean)
        context.startActivity(intent)
    }

    private fun downLoadApk(pluginActivityBean: PluginActivityBean, callback: () -> Unit) {
        // This runs on the main dispatcher, so callback, and the activity launch it usually
        // triggers, happen on the main thread; only the network call and the file write switch to
        // IO.
        CoroutineScope(Dispatchers.Main).launch {
            LogUtils.d(TAG, "downloading plugin !")
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    // The inner block logs the failure and rethrows it through getOrThrow, so the
                    // outer handler can show the toast.
                    kotlin.runCatching {
                        RetrofitManager.create(MaNongBaoService::class.java)
                            .downloadFile(RetrofitManager.host("https://plugin-host.example") + pluginActivityBean.download)
                            ?.execute()
                            // An error status has no file to write: it fails like a lost connection.
                            ?.also { check(it.isSuccessful) { "HTTP ${it.code()}" } }
                            ?.let {
                                writeApkFile(it, pluginActivityBean)
                            }
                    }.onFailure {
                        LogUtils.e(TAG, "downloading2 plugin onFailure $it")
                    }.getOrThrow()
                }
            }.onFailure {
                LogUtils.e(TAG, "downloading plugin onFailure $it")
                toast("首次启动需要联网下载插件")
            }

            // Invoked whether or not the download succeeded
            callback.invoke()
        }
    }


    /**
     * Streams the body into a sibling .tmp file and moves it to fullPluginPath only after its hash
     * matches the bean's, so a partial or corrupt download never replaces the file that
     * startPlugin checks.
     */
    fun writeApkFile(
        downloadFile: Response<ResponseBody>,
        pluginActivityBean: PluginActivityBean
    ) {
        LogUtils.d(TAG, "writing apk file")
        val apkFile = File(pluginActivityBean.fullPluginPath)
        // mkdir creates only the last directory level, so this relies on the grandparent directory
        // already existing.
        if (!apkFile.parentFile.exists()) {
            apkFile.parentFile.mkdir()
        }
        val tmpFile = File(apkFile.parentFile, apkFile.name + ".tmp")
        FileOutputStream(tmpFile).use { fos ->
            downloadFile.body()?.byteStream()?.use { ins ->
                val buf = ByteArray(1024)
                while (true) {
                    val len = ins.read(buf)
                    // read returns -1 at the end of the stream, which ends the loop.
                    if (len <= 0) {
                        break
                    }
                    fos.write(buf, 0, len)
                }
                fos.flush()
            }
        }
        val hash = HashHelper.getHashCode(tmpFile.absolutePath)
        if (hash != pluginActivityBean.hash) {
            LogUtils.e(TAG, "downloaded plugin hash mismatch local $hash remote ${pluginActivityBean.hash}")
            tmpFile.delete()
            return
        }
        // renameTo can fail, for example across file systems or when the target cannot be
        // replaced; copying with overwrite and then deleting the temp file gives the same end
        // state.
        if (!tmpFile.renameTo(apkFile)) {
            tmpFile.copyTo(apkFile, overwrite = true)
            tmpFile.delete()
        }
    }
}
