/*
 * Reuses the tab list's binding and selection tracking, changing only the row layout and how a
 * selected row is drawn.
 */
package com.cyrarix.phoneinfo.adapter

import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.TabListItem

/**
 * 下拉的分组网格，两列，选中的分组以主题色圆角底显示
 */
class TabGridAdapter(list: ObservableArrayList<TabListItem>) : TabListAdapter(list) {

    override fun getLayoutResId(): Int = R.layout.adapter_tab_grid_item

    override fun bindSelect(textView: TextView, select: Boolean) = textView.bindTabTextGridSelect(select)
}
