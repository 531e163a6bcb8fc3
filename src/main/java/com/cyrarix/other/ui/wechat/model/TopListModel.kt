/*
 * Immutable row data for the upper list: icon color, title and summary.
 */
package com.cyrarix.other.ui.wechat.model

data class TopListModel(
    val iconColor: Int,
    val title: String,
    val summary: String
)
