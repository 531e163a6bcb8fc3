/*
 * Immutable data class pairing an adsdk string with a message string.
 */
package com.cyrarix.phoneinfo.beans

data class AdSdkBean(
    val adsdk:String,
    val message:String
)
