/*
 * One banner page with a background color, title text and title color, all read-only.
 */
package com.cyrarix.other.bean

data class BannerItemListItem(val bgColor: Int, val title: String, val titleColor: Int){

}
