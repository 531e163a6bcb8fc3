/*
 * Serves a paged list of generated items to data-bound views. Refreshes and page loads build items
 * on the IO dispatcher after a one-second delay, then update datalist back on the main thread. The
 * refreshing and moreLoading flags are set before each request and cleared after it. Long clicks
 * are forwarded through longClickLiveData, and deleteItem removes an entry directly.
 */
package com.cyrarix.other.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrarix.other.bean.DatabindingItem
import com.cyrarix.other.utils.CustomDiffUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataBindingViewModel : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * Incremented once after each finished refresh, and titles start at count: the first refresh
     * yields 0 to 19, the second 1 to 20.
     */
    var count: Int = 0
    val datalist = ObservableArrayList<DatabindingItem>()
    val refreshing = ObservableField(true)
    val moreLoading = ObservableField(true)
    val longClickLiveData = MutableLiveData<DatabindingItem>()

    val itemClick = { pos: Int, _: DatabindingItem ->

    }
    val itemLongClick = { _: Int, dataBindingItem: DatabindingItem ->
        longClickLiveData.value = dataBindingItem
    }

    fun requestData() {
        viewModelScope.launch(Dispatchers.Main) {
            refreshing.set(true)
            val list = withContext(Dispatchers.IO) {
                delay(1000)
                val list = mutableListOf<DatabindingItem>()
                for (i in 0 until PAGE_SIZE) {
                    val title = "码农宝标题 ${(count + i)}"
                    list.add(DatabindingItem(title))
                }

                return@withContext list
            }

            // Runs after the IO block returns, so CustomDiffUtils receives the observable list
            // only on the main dispatcher.
            CustomDiffUtils(datalist, list).updateData()

            refreshing.set(false)
            count++
        }
    }

    fun requestMoreData() {
        viewModelScope.launch(Dispatchers.Main) {
            moreLoading.set(true)
            val list = withContext(Dispatchers.IO) {
                delay(1000)
                val list = mutableListOf<DatabindingItem>()
                // Numbering continues from the current list length, so with 20 items loaded the
                // new titles run from 20 to 39.
                var size = datalist.size
                for (i in size until size + PAGE_SIZE) {
                    val title = "码农宝标题 $i"
                    list.add(DatabindingItem(title))
                }

                return@withContext list
            }

            // Appends to the observable list, which notifies its observers, so bound views see the
            // new page without diffing.
            datalist.addAll(list)

            moreLoading.set(false)
        }
    }

    fun deleteItem(bean: DatabindingItem) {
        datalist.remove(bean)
    }
}
