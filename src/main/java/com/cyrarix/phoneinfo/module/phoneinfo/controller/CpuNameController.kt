/*
 * Finds the processor name by reading /proc/cpuinfo into one string and searching it for a
 * "Processor" line, falling back to a "model name" line. getStringByFile supplies the raw text,
 * and getByLabel takes the value that follows the colon.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import java.io.FileInputStream
import java.io.IOException

class CpuNameController : BaseController() {

    override fun getLabel(): String {
        return "Cpu 处理器"
    }

    override fun getValue(): String {
        try {
            val content = getStringByFile("/proc/cpuinfo")
            val processor = getByLabel("Processor", content)
            val modelName = getByLabel("model name", content)
            // Processor wins when both are present; if neither has a value, or the file cannot be
            // read, the result is empty.
            if (processor.isNotEmpty()) {
                return processor
            } else if (modelName.isNotEmpty()) {
                return modelName
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    @Throws(IOException::class)
    private fun getStringByFile(fileName: String): String {
        var content = ""
        FileInputStream(fileName).use { input ->
            val buffer = ByteArray(1024)
            var length = 0
            while (input.read(buffer).also { length = it } > 0) {
                content += String(buffer, 0, length)
            }
        }
        return content
    }

    private fun getByLabel(label: String, cpuinfo: String): String {
        var result = ""
        try {
            // The label is used as a regex just as given, and (.*) stops at the line end, so each
            // match is one line from the label onward.
            val pattern = String.format("%s(.*)", label).toRegex()
            val matches = pattern.findAll(cpuinfo)
            for (item in matches) {
                // Only the text after the first colon is kept, and later matches overwrite earlier
                // ones, so the last line wins; "model name\t: ARMv8" gives " ARMv8" with its
                // leading space.
                val parts = item.value.split(":")
                if (parts.size > 1) {
                    result = parts[1]
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    override fun hasPermission(): Boolean {
        return true
    }
}
