package com.cyrarix.phoneinfo.beans

/**
 * request result 请求结果封装类
 * */
data class ResultBean2<T>(
    var code: Int?=-1,
    var result: T
)
