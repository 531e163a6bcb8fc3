/*
 * Computes the MD5 digest of a file's contents and returns it as a lowercase hexadecimal string,
 * or an empty string if opening or reading the file fails.
 */
package com.cyrarix.phoneinfo.utils

import com.cyrarix.module_plugin_base.utils.LogUtils
import java.io.FileInputStream
import java.security.MessageDigest

object HashHelper {
    const val TAG = "HashHelper"

    fun getHashCode(filePath: String): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            val buff = ByteArray(1024)
            FileInputStream(filePath).use {
                // Reads 1024-byte chunks until read returns -1, feeding only the bytes actually
                // read into the digest.
                while (true) {
                    val len = it.read(buff)
                    if (len < 0) {
                        break
                    }
                    md5.update(buff, 0, len)
                }
            }

            val md5Bytes = md5.digest()
            val builder = StringBuffer()
            for (b in md5Bytes) {
                val value = b.toInt() and 0xFF
                // Pads values below 16 so that each byte gives two characters, e.g. 0x0A gives
                // "0a", which makes the result 32 characters long.
                if (value < 16) {
                    builder.append("0")
                }
                builder.append(Integer.toHexString(value))
            }
            builder.toString()
        } catch (e: Exception) {
            LogUtils.e(TAG, e.toString())
            ""
        }
    }
}
