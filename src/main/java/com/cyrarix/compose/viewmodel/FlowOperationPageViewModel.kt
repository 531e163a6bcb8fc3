/*
 * Fills three Compose snapshot lists from one three-item banner flow whose emitting code runs on
 * the IO dispatcher. Each public loader builds a fresh cold flow, launches a coroutine in
 * viewModelScope and appends what it collects: all items, only id 1, or each item's text plus "
 * map". The loaders don't depend on each other, and since no list is ever cleared, calling one
 * again appends its results a second time.
 */
package com.cyrarix.compose.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrarix.module_plugin_base.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FlowOperationPageViewModel : ViewModel() {

    companion object {
        const val TAG = "FlowOperationPageViewModel="
    }

    /**
     * Snapshot lists, so composables reading them recompose on each add; adds happen on the
     * coroutine's dispatcher, not on IO.
     */
    val list: SnapshotStateList<OperationItem> = mutableStateListOf<OperationItem>()
    val filterlist: SnapshotStateList<OperationItem> = mutableStateListOf<OperationItem>()
    val flatMapConcatList: SnapshotStateList<String> = mutableStateListOf<String>()
    data class OperationItem(val id: Int, val text: String)

    /**
     * flowOn(Dispatchers.IO) moves only the emitting block upstream of it onto an IO thread;
     * operators and collect below keep the launching coroutine's context.
     */
    private fun getBanner(): Flow<OperationItem> {
        return flow {
            "getBanner ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
            arrayListOf(
                OperationItem(1, "Banner1"),
                OperationItem(2, "Banner2"),
                OperationItem(3, "Banner3")
            ).forEach {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    fun getOriginData() {
        "getOriginData before ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
        // Building the flow runs nothing yet; its block and log start only when collect is called
        // inside the launch.
        val localFlow = getBanner()
        viewModelScope.launch {
            "getOriginData after1 ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
            localFlow.collect {
                "getOriginData after2 ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
                list.add(it)
            }
        }
    }

    fun getFilterData() {
        "getFilterData before ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
        val localFlow = getBanner()
        viewModelScope.launch {
            "getFilterData after1 ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
            // Only id 1 passes, so each call adds just Banner1 to filterlist.
            localFlow.filter {
                it.id == 1
            }.collect {
                "getFilterData after2 ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
                filterlist.add(it)
            }
        }
    }

    fun getFlatMapConcat() {
        "getConData before ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
        val localFlow = getBanner()
        viewModelScope.launch {
            "getConData after1 ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
            // flatMapConcat finishes each inner flow before taking the next item, so order is
            // kept: "Banner1 map", "Banner2 map", "Banner3 map".
            localFlow.flatMapConcat {
                flow {
                    emit("${it.text} map")
                }
            }.collect {
                "getConData after2 ${Thread.currentThread().name}}".let { LogUtils.d(TAG, it) }
                flatMapConcatList.add(it)
            }
        }
    }
}
