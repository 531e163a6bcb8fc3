/*
 * Turns a runtime permission into the display label of its permission group, looked up through the
 * package manager, for the four permissions listed in the map.
 */
package com.cyrarix.phoneinfo.utils

import android.Manifest
import android.content.pm.PackageManager
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.utils.ResUtils

object AuthorityHelper {
    private const val TAG = "AuthorityHelper"

    private val mapToPermissionGroup: Map<String, String> = mapOf(
        Manifest.permission.READ_PHONE_STATE to "android.permission-group.PHONE",
        Manifest.permission.RECORD_AUDIO to "android.permission-group.MICROPHONE",
        Manifest.permission.CAMERA to "android.permission-group.CAMERA",
        Manifest.permission.ACCESS_COARSE_LOCATION to "android.permission-group.LOCATION"
    )

    fun getAuthorityName(permission: String): String? {
        // Permissions outside the map query an empty group name.
        val group = mapToPermissionGroup[permission] ?: ""
        val packageManager = ResUtils.context?.packageManager
        kotlin.runCatching {
            return packageManager?.getPermissionGroupInfo(group, PackageManager.GET_META_DATA)
                ?.loadLabel(packageManager).toString()
        }.onFailure {
            LogUtils.d(TAG, "onFailure $it")
            // When the label lookup throws, the fallback is the group name itself, or null if the
            // permission is not in the map.
            return mapToPermissionGroup[permission]
        }
        return null

    }
}
