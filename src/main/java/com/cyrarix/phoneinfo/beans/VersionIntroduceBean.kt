package com.cyrarix.phoneinfo.beans

/**
 * 版本介绍的bean
 * */
data class VersionIntroduceBean(
    //版本号
    val version:String,
    //版本介绍
    val introduce:String
)
