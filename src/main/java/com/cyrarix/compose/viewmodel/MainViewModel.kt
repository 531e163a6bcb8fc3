/*
 * Holds a fixed list of nine FuncInfo entries, each built with a label, a color and a null third
 * argument, created once per ViewModel instance.
 */
package com.cyrarix.compose.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import com.cyrarix.compose.entities.FuncInfo

class MainViewModel : ViewModel() {
    val functions = arrayListOf<FuncInfo>().apply {
        // Colors are packed 0xAARRGGBB values; the leading FF makes each fully opaque.
        add(FuncInfo("布局", Color(0xFF00A1FF), null))
        add(FuncInfo("主题", Color(0xFF6200EE), null))
        add(FuncInfo("列表", Color(0xFF00C29B), null))
        add(FuncInfo("文字", Color(0xFF000000), null))
        add(FuncInfo("图片", Color(0xFFFFBE3B), null))
        add(FuncInfo("Canvas", Color(0xFF1D2E44), null))
        add(FuncInfo("自定义布局", Color(0xFF3587EC), null))
        add(FuncInfo("动画", Color(0xFFDD26AF), null))
        add(FuncInfo("手势", Color(0xFF1BC3E0), null))
    }
}
