package com.cyrarix.compose.ui.demo

import androidx.compose.ui.unit.Dp

//创建一个类。代指 边框距离
data class FlowBoxGap(
    val start: Dp,//左边距
    val top: Dp,//上边距
    val end: Dp,//右边距
    val bottom: Dp//下边距
) {
    //四边使用相同的距离
    constructor(gap: Dp) : this(gap, gap, gap, gap)
}
