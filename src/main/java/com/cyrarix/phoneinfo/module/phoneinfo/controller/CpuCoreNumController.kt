/*
 * Counts CPU cores by listing /sys/devices/system/cpu and keeping only entries whose name is cpu
 * followed by digits.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

class CpuCoreNumController : BaseController() {
    override fun getValue(): String {
        return try {
            val dir = File("/sys/devices/system/cpu/")
            // Filter to only list the devices we care about
            dir.listFiles(CpuFilter())!!.size.toString()
        } catch (e: Exception) {
            // If the listing fails or returns null, the !! throws and the count falls back to 1.
            e.printStackTrace()
            "1"
        }
    }

    /**
     * Helper class used as a FileFilter.
     */
    class CpuFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // matches needs the whole name to fit, so cpu0 and cpu12 count but cpufreq and cpuidle
            // do not.
            return Pattern.matches("cpu[0-9]+", pathname.name)
        }
    }

    override fun getLabel(): String {
        return "Cpu 核数"
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
