/*
 * Immutable row data for the lower list: icon color, title and summary.
 */
package com.cyrarix.other.ui.wechat.model

data class BottomListModel(
    val iconColor: Int,
    val title: String,
    val summary: String
)
