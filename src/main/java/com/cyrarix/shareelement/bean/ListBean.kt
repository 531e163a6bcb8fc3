package com.cyrarix.shareelement.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 列表数据对象
 */
@Parcelize
data class ListBean(
    val title: String,
    val summary: String,
    val icon: Int
) : Parcelable
