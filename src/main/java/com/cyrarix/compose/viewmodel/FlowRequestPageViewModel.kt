/*
 * Loads two simulated data sources and merges them into one Compose-observed list. getBanner and
 * getItem each emit a single snapshot list after a delay, with their bodies moved to the IO
 * dispatcher. getData combines the two flows and collects the result in viewModelScope. On each
 * combined emission it clears showLoading and appends the merged values to list. addItem later
 * appends to that same list.
 */
package com.cyrarix.compose.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrarix.module_plugin_base.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 数据加载和关联
 *
 * 演示有Banner和Item两个数据源，两者都完成以后整合数据，隐藏加载Loading，显示加载获得的数据
 */
class FlowRequestPageViewModel : ViewModel() {
    data class Banner(val text: String)

    data class Item(val text: String)

    val showLoading: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Typed Any so Banner and Item values can share one list; as a snapshot list, adds trigger
     * recomposition of readers.
     */
    val list = mutableStateListOf<Any>()


    /**
     * 获取Banner
     */
    private fun getBanner(): Flow<SnapshotStateList<Banner>> {
        return flow {
            LogUtils.d(TAG, "getBanner before ${Thread.currentThread().name}}")
            delay(100)
            LogUtils.d(TAG, "getBanner after ${Thread.currentThread().name}}")
            // Emits exactly once, so combine sees a single Banner list from this source.
            emit(
                mutableStateListOf(
                    Banner("Banner" + 1),
                    Banner("Banner" + 2),
                    Banner("Banner" + 3)
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取Item
     */
    private fun getItem(): Flow<SnapshotStateList<Item>> {
        return flow {
            LogUtils.d(TAG, "getItem before ${Thread.currentThread().name}}")
            delay(500)
            LogUtils.d(TAG, "getItem after ${Thread.currentThread().name}}")
            emit(
                mutableStateListOf(
                    Item("Item" + 1),
                    Item("Item" + 2),
                    Item("Item" + 3),
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取数据
     */
    fun getData() {
        LogUtils.d(TAG, "getData before ${Thread.currentThread().name}}")
        // combine waits until both flows have emitted. Here it fires once, after about 500 ms, set
        // by the slower getItem, producing six elements: three Banners followed by three Items.
        val combined = getBanner().combine(getItem()) { banner, item ->
            banner + item
        }
        LogUtils.d(TAG, "getData after1 ${Thread.currentThread().name}}")
        viewModelScope.launch {
            LogUtils.d(TAG, "getData after2 ${Thread.currentThread().name}}")
            // Collects on viewModelScope's main dispatcher, so the state writes below happen on
            // the main thread.
            combined.collect {
                LogUtils.d(TAG, "getData after3 ${Thread.currentThread().name}}")
                showLoading.value = false
                list.addAll(it)
            }
        }
    }

    /**
     * 添加Item
     */
    fun addItem() {
        // Appends after the combined data, or first if getData has not yet emitted.
        list.add(Item("New Item"))
    }

    companion object {
        const val TAG = "FlowPageViewModel="
    }
}
