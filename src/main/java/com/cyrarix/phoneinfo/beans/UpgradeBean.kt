/*
 * Parcelable upgrade record; every field is nullable with an empty-string or false default, so it
 * can be built without arguments.
 */
package com.cyrarix.phoneinfo.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpgradeBean(
    var version:String?="",
    var versionName:String?="",
    var remark:String?="",
    var download:String?="",
    var forceUpdate:Boolean?=false,
) : Parcelable
