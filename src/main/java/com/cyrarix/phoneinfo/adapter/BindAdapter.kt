/*
 * Data Binding adapters that attach RecyclerViews, text views, an EmptyView and a MotionLayout to
 * layout attributes. The two tab-list binders build the layout manager, adapter and decoration
 * only on the first binding. On later bindings, the existing adapter short-circuits them: the
 * horizontal list just scrolls and the grid does nothing. The search binder also creates its
 * adapter once, but it pushes the current searchKey on every binding. The text binders style tab
 * labels by selection state and highlight a search key with a theme-colored span. The click and
 * text-change binders forward events to listeners supplied by the layout.
 */
package com.cyrarix.phoneinfo.adapter

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.module_plugin_base.utils.DrawableHelper
import com.cyrarix.module_plugin_base.widget.EmptyView
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.TabListItem

@BindingAdapter(value = ["bindTabList", "itemClick", "tabListScrollToPosition"], requireAll = false)
fun RecyclerView.bindTabList(
    datalist: ObservableArrayList<TabListItem>,
    itemClick: ((key: String, data: TabListItem) -> Unit)? = null,
    itemListScrollToPosition: Int
) {
    // A non-null adapter means setup already ran, so a rebinding only scrolls; returning here also
    // keeps a second decoration from being stacked on each rebinding.
    adapter?.apply {
        smoothScrollToPosition(itemListScrollToPosition)
        return
    }
    layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
    // itemClick is handed over only on the first binding; a later, different lambda never reaches
    // the adapter because of the early return above.
    adapter = TabListAdapter(datalist).also {
        it.itemClick = itemClick
    }
    addItemDecoration(object :RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildLayoutPosition(view)
            // Only the last tab gets a 40dp right inset, e.g. with 5 tabs only position 4 is
            // padded so it can scroll clear of the edge.
            outRect.right = if(datalist.size - 1 == pos) DensityUtils.dip2px(40f) else 0
        }
    })
}


/**
 * 下拉列表
 */
@BindingAdapter(value = ["bindDropDownTabList", "itemClick"], requireAll = false)
fun RecyclerView.bindDropDownTabList(
    datalist: ObservableArrayList<TabListItem>,
    itemClick: ((key: String, data: TabListItem) -> Unit)? = null,
) {
    // Once built, the grid ignores every later binding, including a changed itemClick.
    adapter?.apply {
        return
    }
    layoutManager = GridLayoutManager(context, 2)
    adapter = TabGridAdapter(datalist).also {
        it.itemClick = itemClick
    }
    addItemDecoration(object :RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildLayoutPosition(view)
            // Even positions are the left column and odd the right, e.g. position 3 gives column 1
            // and no left inset; every cell gets a 10dp top gap.
            val column = pos % 2
            outRect.top = DensityUtils.dip2px(10f)
            outRect.left = if(column == 0) DensityUtils.dip2px(15f) else 0
        }
    })
}

@BindingAdapter(value = ["bindItemListSearch", "itemClick", "searchKey"], requireAll = false)
fun RecyclerView.bindItemListSearch(
    datalist: ObservableArrayList<PluginActivityBean>,
    itemClick: ((key: String, data: PluginActivityBean) -> Unit)? = null,
    searchKey: String = ""
) {
    // Unlike the other list binders, a fresh LinearLayoutManager is assigned on every binding.
    layoutManager = LinearLayoutManager(context)
    // The adapter and its click callback are created only when none exists yet.
    adapter ?: kotlin.run {
        adapter = ItemListSearchAdapter(datalist).also {
            it.itemClick = itemClick
        }
    }
    // Runs on every binding, so each new search key reaches the existing adapter.
    adapter?.apply {
        if(this is ItemListSearchAdapter) {
            this.searchKey = searchKey
        }
    }
}

@BindingAdapter(value = ["bindTabTextSelect"], requireAll = false)
fun TextView.bindTabTextSelect(select: Boolean) {
    typeface = if(select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    // TextView.setTextSize(float) takes sp, so the selected tab grows from 18sp to 20sp.
    this.textSize = if(select) 20f else 18f
    this.setTextColor(if(select) resources.getColor(R.color.theme_color) else 0xf0000000.toInt())
}

@BindingAdapter(value = ["bindTabTextGridSelect"], requireAll = false)
fun TextView.bindTabTextGridSelect(select: Boolean) {
    this.setTextColor(if(select) resources.getColor(R.color.white) else resources.getColor(R.color.theme_color))
    // Selected gives white text on a theme-colored pill with an 18dp radius; unselected uses
    // theme-colored text and clears the background.
    background = if(select) DrawableHelper.createDrawable(resources.getColor(R.color.theme_color), DensityUtils.dip2px(18f).toFloat()) else null
}

@BindingAdapter(value = ["bindClick"], requireAll = false)
fun View.bindClick(onViewClick: View.OnClickListener) {
    this.setOnClickListener {
        // The listener receives the clicked view.
        onViewClick.onClick(it)
    }
}

@BindingAdapter(value = ["bindEmptyClick"], requireAll = false)
fun EmptyView.bindEmptyClick(onViewClick: View.OnClickListener) {
    this.setOnRefreshClickListener {
        // The refresh callback always passes a null view, so a shared listener must not rely on
        // its argument here.
        onViewClick.onClick(null)
    }
}

@BindingAdapter(value = ["bindEmptyText", "hideRefresh"], requireAll = false)
fun EmptyView.bindEmptyText(searchKey: String?, hideRefresh: Boolean) {
    // This is set before the blank-key check so the refresh icon updates even when no key is
    // given.
    imgRefresh?.visibility = if(hideRefresh) View.GONE else View.VISIBLE
    // With a blank key the message text is left as it was.
    if(searchKey.isNullOrBlank()) return
    // Quotes are added so the highlight covers them too, e.g. key abc becomes "abc", a span of 5
    // characters.
    val matchKey = "\"" + searchKey + "\""
    val str = resources.getString(R.string.search_not_found, matchKey)
    val spannableString = SpannableString(str)
    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.theme_color))
    // The span starts where the quoted key landed inside the formatted resource string.
    val index = str.indexOf(matchKey)
    spannableString.setSpan(colorSpan, index, index + matchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    txtRefresh?.text = spannableString
}

/**
 * Edittext TextChange
 */
@BindingAdapter(value = ["bindOnTextChange"], requireAll = false)
fun AppCompatEditText.bindOnTextChange(textWatcher: TextWatcher?) {
       // Each callback is forwarded unchanged; with a null watcher the events are simply dropped.
       this.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
               textWatcher?.beforeTextChanged(s, start, count, after)
           }

           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               textWatcher?.onTextChanged(s, start, before, count)
           }

           override fun afterTextChanged(s: Editable?) {
               textWatcher?.afterTextChanged(s)
           }
       })
}

@BindingAdapter(value = ["bindHighlight", "originText"], requireAll = false)
fun AppCompatTextView.bindHighlight(searchKey: String, originText: String) {
    // A blank key leaves the current text untouched rather than resetting it to originText.
    if (searchKey.isBlank()) return
    val sp = SpannableString(originText)
    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.theme_color))
    // Matching lowercases both strings, so it ignores case, and only the first occurrence is
    // colored, e.g. origin "WiFi Info" with key "info" gives index 5 and a span over 5 to 9.
    val index = originText.lowercase().indexOf(searchKey.lowercase())
    // With no match the view keeps whatever text it had before.
    if (index == -1) return
    sp.setSpan(colorSpan, index, index + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = sp
}

@BindingAdapter(value = ["MotionLayout_animByDropDown"], requireAll = false)
fun MotionLayout.MotionLayout_animByDropDown(dropDown: Boolean) {
    // True plays the transition to its end state; false returns it to the start.
    if(dropDown) {
        transitionToEnd()
    } else {
        transitionToStart()
    }
}
