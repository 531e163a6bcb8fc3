/*
 * Reports cpu0's current scaling frequency by running cat on its sysfs file and reading the
 * process output as text.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import java.io.IOException

class CpuCurFreqController : BaseController() {

    override fun getLabel(): String {
        return "Cpu 当前频率"
    }

    override fun getValue(): String {
        var result = ""
        try {
            result = ProcessBuilder(
                "/system/bin/cat",
                "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"
            ).start().let {
                it.inputStream.use { input ->
                    val buffer = ByteArray(1024)
                    var length = 0
                    var res = ""
                    // Reads 1024-byte chunks until read returns 0 or -1, appending each chunk as a
                    // string.
                    while (input.read(buffer).also { length = it } > 0) {
                        res += String(buffer, 0, length)
                    }
                    res
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // trim drops the trailing newline, so "1804800\n" becomes "1804800 khz"; after an
        // IOException the result is just " khz".
        return result.trim() + " khz"
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
