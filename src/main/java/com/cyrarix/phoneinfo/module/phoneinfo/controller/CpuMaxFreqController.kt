/*
 * Reports cpu0's maximum hardware frequency by running cat on cpuinfo_max_freq and collecting the
 * command's standard output.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import java.io.IOException

class CpuMaxFreqController : BaseController() {
    override fun getLabel(): String {
        return "Cpu 最大频率"
    }

    override fun getValue(): String {
        var result = ""
        try {
            result = ProcessBuilder(
                "/system/bin/cat",
                "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
            ).start().let {
                // use closes the output stream once the loop ends, even when a read throws.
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
        // The unit is appended after trimming, so a failed read with an IOException still returns
        // " khz" with an empty number.
        return result.trim() + " khz"
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
