/*
 * Looks up the device's Wi-Fi MAC address as a string. It picks a first source by Android API
 * level and falls back to the other sources while the result is empty. There are three readers:
 * the WifiManager connection info, the wlan0 sysfs address file read through a shell process, and
 * a walk over the network interfaces looking for wlan0 or eth0. Each reader catches its own
 * exceptions, so a failing source just leaves the result empty for the next fallback.
 */
package com.cyrarix.phoneinfo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import com.cyrarix.module_plugin_base.utils.LogUtils
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Enumeration
import java.util.Locale

object MacAddrHelper {
    const val TAG = "MacAddrHelper"

    fun getMacAddress(context: Context): String {
        // Below M it uses WifiManager, from M up to N it reads sysfs, and from N on it enumerates
        // interfaces; the three conditions cover every level.
        var macAddress = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> getMacDefault(context)
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> getMacAddress()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> getMacFromHardware()
            else -> ""
        }
        // Fallbacks try the interfaces first and then sysfs, so on N and later the interface
        // lookup can run twice.
        if (macAddress.isEmpty()) {
            macAddress = getMacFromHardware()
        }
        if (macAddress.isEmpty()) {
            macAddress = getMacAddress()
        }
        return macAddress
    }

    @SuppressLint("MissingPermission")
    private fun getMacDefault(context: Context?): String {
        var mac = ""
        if (context == null) {
            return mac
        }

        try {
            val wifi = context.applicationContext.getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager
            val info = wifi.connectionInfo
            mac = info?.macAddress ?: ""
            if (!TextUtils.isEmpty(mac)) {
                // Uppercased to match the uppercase hex produced by the interface reader.
                mac = mac.uppercase(Locale.ENGLISH)
            }
        } catch (throwable: Throwable) {
            // Failures are ignored; whatever was read so far is returned
        }
        return mac
    }

    private fun getMacAddress(): String {
        try {
            val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            val isr = InputStreamReader(process.getInputStream())
            val input = LineNumberReader(isr)
            val result = input.use { it.readLine() }
            process.destroy()
            // A null line from readLine makes trim throw, and the catch turns that into an empty
            // string.
            return result.trim { it <= ' ' }
        } catch (throwable: Throwable) {
            LogUtils.e(TAG, throwable.toString())
        }
        return ""
    }

    private fun getMacFromHardware(): String {
        try {
            val networkInterfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                if (networkInterface.name.equals("wlan0", ignoreCase = true) || networkInterface.name.equals("eth0", ignoreCase = true)) {
                    // An interface without a hardware address ends the whole search with an empty
                    // string instead of trying the next interface.
                    val macBytes = networkInterface.hardwareAddress ?: return ""
                    val result = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, e.g. 0x02 and
                        // 0xAB give "02:AB:"; the trailing colon is removed below.
                        result.append(String.format("%02X:", b))
                    }
                    if (!TextUtils.isEmpty(result)) {
                        result.deleteCharAt(result.length - 1)
                    }
                    return result.toString()
                }
            }
        } catch (throwable: Throwable) {
            LogUtils.e(TAG, throwable.toString())
        }
        return ""
    }
}
