/*
 * Keeps a full list of plugin activity entries and, after each text edit, filters it into
 * searchlist for display, while exposing click listeners whose work is handed to nullable
 * callbacks the hosting screen assigns. The watcher ignores the edited text and reads the keyword
 * from searchKey, so results follow whatever value searchKey holds when afterTextChanged runs.
 * Matching is a case-sensitive substring test against each entry's own searchKey.
 */
package com.cyrarix.phoneinfo.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyrarix.module_plugin_base.beans.PluginActivityBean

class SearchViewModel : ViewModel() {

    //用来展示的列表数据
    val list: ObservableArrayList<PluginActivityBean> = ObservableArrayList()

    //用来展示的搜索结果数据
    val searchlist: ObservableArrayList<PluginActivityBean> = ObservableArrayList()

    //当前的搜索 关键字
    val searchKey: ObservableField<String> = ObservableField("")

    //是否显示删除
    val showSearchDelete: ObservableField<Boolean> = ObservableField()
    //是否显示空布局
    val showSearchEmpty: ObservableField<Boolean> = ObservableField()

    //取消按钮点击事件
    val onCancelClick = View.OnClickListener {
        // While onCancelClickUI is null the click does nothing.
        onCancelClickUI?.invoke()
    }


    var onCancelClickUI: (() -> Unit)? = null

    //删除按钮点击事件
    val onSearchDeleteClick = View.OnClickListener {
        // Only resets the keyword; searchlist and showSearchDelete change only when
        // afterTextChanged runs again.
        searchKey.set("")
    }

    //列表项点击事件
    val itemClick: (String, PluginActivityBean) -> Unit = { _: String, itemData: PluginActivityBean ->
        onItemClickOnUI?.invoke(itemData)
    }


    var onItemClickOnUI: ((PluginActivityBean) -> Unit)? = null

    //用来进行搜索的文本监听
    val onTextChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Cleared first so each edit replaces earlier results instead of appending to them.
            searchlist.clear()
            // A blank keyword such as "  " leaves searchlist empty and does not touch
            // showSearchEmpty.
            if (searchKey.get().isNullOrBlank()) {
                showSearchDelete.set(false)
            } else {
                showSearchDelete.set(true)
                searchKey.get()?.run {
                    searchlist.addAll(list.filter {
                        // For example, the keyword "Wi" matches "WiFi info" but not "wifi info".
                        it.searchKey.contains(this)
                    })
                }

                // Set only for a non-blank keyword, so the empty layout appears only when a real
                // search found nothing.
                showSearchEmpty.set(searchlist.isEmpty())
            }
        }
    }
}
