package com.cyrarix.phoneinfo.beans

/**
 * Reordering or renaming constants changes their ordinal and name() values.
 */
enum class ChannelValue{
    Huawei,    //华为
    YingYongBao,    //应用宝
    Xiaomi,    //小米
    Oppo,    //Oppo
    Vivo,    //Vivo
    Baidu,    //百度
    MaNongBao    //马农宝
}
