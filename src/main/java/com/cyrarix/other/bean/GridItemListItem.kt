/*
 * One grid cell with a background color, title and title color, compared by value.
 */
package com.cyrarix.other.bean

data class GridItemListItem(val bgColor: Int, val title: String, val titleColor: Int)
