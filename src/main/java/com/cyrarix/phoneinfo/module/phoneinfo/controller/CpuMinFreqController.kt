/*
 * Reports cpu0's minimum hardware frequency by running cat on cpuinfo_min_freq and collecting the
 * command's standard output.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import java.io.IOException

class CpuMinFreqController : BaseController() {

    override fun getLabel(): String {
        return "Cpu 最小频率"
    }

    override fun getValue(): String {
        var result = ""
        try {
            result = ProcessBuilder(
                "/system/bin/cat",
                "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"
            ).start().let {
                // Output is gathered chunk by chunk until the stream ends, then the stream is
                // closed by use.
                it.inputStream.use { input ->
                    val buffer = ByteArray(1024)
                    var length = 0
                    var res = ""
                    while (input.read(buffer).also { length = it } > 0) {
                        res += String(buffer, 0, length)
                    }
                    res
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A value such as "300000\n" becomes "300000 khz"; when the process cannot start, only "
        // khz" is returned.
        return result.trim() + " khz"
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
