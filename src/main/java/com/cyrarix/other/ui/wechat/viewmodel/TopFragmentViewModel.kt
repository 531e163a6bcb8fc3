/*
 * Supplies sample rows for the upper list and forwards clicks. requestData appends entries to an
 * observable list, and itemClick pushes the tapped row into LiveData for observers.
 */
package com.cyrarix.other.ui.wechat.viewmodel

import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyrarix.other.ui.wechat.model.TopListModel

class TopFragmentViewModel : ViewModel() {
    val list = ObservableArrayList<TopListModel>()
    val itemClickLiveData = MutableLiveData<TopListModel>()
    val itemClick = { _: Int, bean: TopListModel ->
        itemClickLiveData.value = bean
    }

    /**
     * 模拟接口数据
     */
    fun requestData() {
        val colors = arrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN)
        // Each call appends another 50 rows; colors cycle every four, so row 5 is red again.
        for (i in 0 until 50) {
            list.add(
                    TopListModel(
                            colors[i % colors.size],
                            "小程序 ${i + 1}",
                            "描述 ${i + 1}"
                    )
            )
        }
    }
}
