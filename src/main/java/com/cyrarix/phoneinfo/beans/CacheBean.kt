/*
 * Parcelable pair of cacheStr and its Long expireTime; @Parcelize generates the parceling code.
 */
package com.cyrarix.phoneinfo.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CacheBean(
    val expireTime:Long,
    val cacheStr:String
) : Parcelable
