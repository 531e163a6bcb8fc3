/*
 * Installs a process-wide handler that records a crash to a log file and then ends the process.
 * initWork must run first: it registers the instance as the default uncaught exception handler and
 * stores the Context that the package lookup needs. On a crash, uncaughtException writes a
 * timestamped header, app and device details, and the stack trace to the file from
 * LogUtils.getFile(), then calls exitProcess.
 */
package com.cyrarix.module_plugin_base.crash

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.cyrarix.module_plugin_base.utils.LogUtils
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.PrintWriter
import kotlin.system.exitProcess

/**
 * Description:CrashHandler<br></br>
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var mDefaultCrashHandler: Thread.UncaughtExceptionHandler? = null
    private lateinit var mContext: Context
    fun initWork(context: Context) {
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        mContext = context
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            // The dump swallows its own failures, so exitProcess is still reached even when the
            // file or package info cannot be written.
            dumpExceptionToSDCard(ex)
            Log.d(TAG, "我进入了uncaughtException方法")
            // kill掉当前进程
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dumpExceptionToSDCard(ex: Throwable?) {
        // runCatching absorbs any failure, such as the file failing to open, getPackageInfo
        // throwing, or mContext never being set. use still closes the writer, so lines already
        // printed are flushed.
        runCatching {
            // FileWriter is opened without append, so each crash replaces the previous contents of
            // the file.
            PrintWriter(BufferedWriter(FileWriter(LogUtils.getFile()))).use { pw ->
                pw.println(
                    LogUtils.getCurrentTime() + ":" + TAG
                )
                dumpPhoneInfo(pw)
                pw.println()
                ex?.printStackTrace(pw)
            }
        }
    } // dumpExceptionToSDCard

    /**
     * NameNotFoundException is not caught here; it reaches the runCatching in
     * dumpExceptionToSDCard.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun dumpPhoneInfo(pw: PrintWriter) {
        val pm = mContext.packageManager
        val pi = pm.getPackageInfo(
            mContext.packageName, PackageManager.GET_ACTIVITIES
        )
        pw.print("APP版本：")
        pw.print(pi.versionName)
        pw.println()
        pw.print("APP version Code：")
        pw.println(pi.versionCode)
        pw.print("Android版本号：")
        pw.println(Build.VERSION.RELEASE)
        pw.print("Android版本码：")
        pw.println(Build.VERSION.SDK_INT)
        pw.print("手机制造商(Vendor): ")
        pw.println(Build.MANUFACTURER)
        pw.print("手机型号(Model): ")
        pw.println(Build.MODEL)
        pw.print("CPU架构：")
        pw.println(Build.CPU_ABI)
    } // dumpPhoneInfo

    companion object {
        const val TAG: String = "CrashHandler"
        /**
         * Eager singleton; the private constructor makes this the only instance.
         */
        val INSTANCE: CrashHandler = CrashHandler()
    }
}
