/*
 * Builds the path of a daily log file under a PhoneInfoLog folder on external storage and prunes
 * old files there. getFile joins getDir with getFileName, a date-stamped yyyyMMdd.txt name, and
 * creates the folder if it is missing; writeFile appends one timestamped line to that file.
 * clearRedundantLogFiles is throttled by the shared startTime, then keeps only the newest five
 * files.
 */
package com.cyrarix.module_plugin_base.utils

import android.annotation.SuppressLint
import android.os.Environment
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date

object LogUtils {

    private const val writeFile = false
    private const val CLEAR_DURATION = 60 * 1000

    /**
     * Set when the object is first touched, so the first cleanup can run only a minute after
     * LogUtils is first used.
     */
    private var startTime = System.currentTimeMillis()

    fun d(tag: String, text: String) {}

    fun i(tag: String, text: String) {}

    fun e(tag: String, text: String) {}

    @SuppressLint("SimpleDateFormat")
    private fun writeFile(tag: String, content: String, append: Boolean = true) {
        // Opens in append mode by default; use closes the writer even if write throws. Each line
        // reads "time tag:content" and ends with CRLF.
        FileWriter(getFile(), append).use { fileWriter ->
            fileWriter.write(
                String.format(
                    "%s %s:%s\r\n",
                    getCurrentTime(),
                    tag,
                    content
                )
            )
        }
    }

    fun getFile(): File {
        val file = File("${getDir()}/${getFileName()}")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdir()
        }
        return file
    }

    fun getDir(): String {
        val sdPath = Environment.getExternalStorageDirectory().absolutePath
        return "$sdPath/PhoneInfoLog"
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime(): String {
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        return sd.format(Date())
    }

    @SuppressLint("SimpleDateFormat")
    fun getFileName(): String {
        return "${SimpleDateFormat("yyyyMMdd").format(Date())}.txt"
    }

    /**
     * 清除多余日志
     */
    fun clearRedundantLogFiles() {
        // Calls within a minute of the last cleanup return at once, so cleanup runs at most
        // once a minute.
        if (System.currentTimeMillis() - startTime < CLEAR_DURATION) {
            return
        }
        startTime = System.currentTimeMillis()
        val logFileDir = File(getDir())
        logFileDir.apply {
            if (exists()) {
                listFiles()?.apply {
                    if (size > 1) {
                        sortBy { it.name }
                    }
                    // Names sort in date order because they are yyyyMMdd stamps, so the oldest
                    // come first; with seven files, 7 - 5 = 2 and the first two are deleted.
                    val fileNeedDelete = size - MAX_LOG_FILES
                    if (fileNeedDelete > 0) {
                        repeat(fileNeedDelete) {
                            this[it].delete()
                        }
                    }
                }
            }
        }
    }

    private const val MAX_LOG_FILES = 5
}
