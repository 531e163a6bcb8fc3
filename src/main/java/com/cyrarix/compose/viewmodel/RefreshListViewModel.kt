/*
 * Supplies a fixed list of nine feature entries through LiveData and simulates pull-to-refresh.
 * init publishes the list. refresh turns refreshingState on for two seconds, increases
 * refreshCount and publishes the same list again.
 */
package com.cyrarix.compose.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrarix.compose.entities.FuncInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefreshListViewModel : ViewModel() {

    val listdata = MutableLiveData<List<FuncInfo>>()

    /**
     * Filled only in the init block, so every publish sends the same nine entries.
     */
    private val functions = arrayListOf<FuncInfo>()

    //刷新状态
    var refreshingState by mutableStateOf(false)

    //刷新次数
    var refreshCount by mutableStateOf(0)

    init {
        functions.add(FuncInfo("布局", Color(0xff00a1ff),null))
        functions.add(FuncInfo("主题", Color(0xff6200ee),null))
        functions.add(FuncInfo("列表", Color(0xff00c29b),null))
        functions.add(FuncInfo("文字", Color(0xff000000),null))
        functions.add(FuncInfo("图片", Color(0xffffbe3b),null))
        functions.add(FuncInfo("Canvas", Color(0xff1d2e44),null))
        functions.add(FuncInfo("自定义布局", Color(0xff3587ec),null))
        functions.add(FuncInfo("动画", Color(0xffdd26af),null))
        functions.add(FuncInfo("手势", Color(0xff1bc3e0),null))
    }


    fun init() {
        listdata.value = functions;
    }

    /**
     * 模拟刷新
     */
    fun refresh() {
        // viewModelScope runs on the main dispatcher, so setting the LiveData value and the
        // Compose state here happens on the main thread; the coroutine is cancelled if the
        // ViewModel is cleared during the delay.
        viewModelScope.launch {
            refreshingState = true
            delay(2000)
            refreshCount++
            listdata.value = functions
            refreshingState = false
        }
    }

}
