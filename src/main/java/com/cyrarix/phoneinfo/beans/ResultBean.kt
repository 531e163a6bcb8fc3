package com.cyrarix.phoneinfo.beans

/**
 * request result 请求结果封装类
 * */
data class ResultBean<T>(
    var code: Int?=-1,
    var datalist: List<T>?
)
