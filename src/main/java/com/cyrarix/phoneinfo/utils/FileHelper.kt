/*
 * Copies files into subfolders of the app's internal files directory: a skin from the bundled
 * assets, and plugins from a bundles folder under the app-specific external files directory. The
 * skin copy happens once, since an existing target is left untouched, while the plugin copy always
 * reopens and truncates its target and reports success or failure through a callback.
 */
package com.cyrarix.phoneinfo.utils

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.MyApplication
import java.io.File
import java.io.IOException

object FileHelper {

    const val TAG = "FileHelper"

    @Throws(IOException::class)
    fun copySkinToFileDir() {
        copySkinFrom("skin1.skin")
    }

    fun copyPluginToFileDir() {

    }

    @Throws(IOException::class)
    private fun copySkinFrom(fileName: String) {
        val instance = BaseApplication.INSTANCE
        val file = File("${instance.filesDir}/skins", fileName)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdir()
        }
        LogUtils.d(TAG, "copySkinToDataDir  ${file.absolutePath}")
        // An existing skin file is kept as is; delete it to force a fresh copy from assets.
        if (file.exists()) {
            return
        }
        LogUtils.d(TAG, "start copying skin ...")
        file.outputStream().use { outputStream ->
            instance.assets.open("skins/$fileName").use { inputStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read < 0) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
        }
        LogUtils.d(TAG, "Skin copied at ${file.absolutePath}")
    }

    fun copyPluginFromBundles(fileName: String, callback: (Boolean) -> Unit) {
        val instance = BaseApplication.INSTANCE
        val file = File("${instance.filesDir}/plugins", fileName)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdir()
        }
        LogUtils.d(TAG, "copyPluginFrom  ${file.absolutePath}")
        LogUtils.d(TAG, "start copying plugin ...")
        // Opening the output stream creates or empties the target before the source is checked, so
        // a missing source leaves an empty file that is then deleted.
        file.outputStream().use { outputStream ->
            val dir = File("${getSdcardDir()}/bundles")
            val bundleFile = File(dir, fileName)
            // A missing or zero-length bundle counts as failure; return@use only leaves the block,
            // so the later "Plugin copied" log still runs.
            if (!bundleFile.exists() || bundleFile.length() <= 0L) {
                if (file.exists()) {
                    file.delete()
                }
                callback.invoke(false)
                return@use
            }
            LogUtils.d(TAG, "copyPluginFrom '${bundleFile.absolutePath}' exist ")
            bundleFile.inputStream().use { inputStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read < 0) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
            callback.invoke(true)
        }
        LogUtils.d(TAG, "Plugin copied at ${file.absolutePath}")
    }

    private fun getSdcardDir(): String? {
        // Null when external storage is unavailable, which makes the bundles path start with
        // "null/bundles".
        return MyApplication.INSTANCE.getExternalFilesDir(null)?.path
    }

}
