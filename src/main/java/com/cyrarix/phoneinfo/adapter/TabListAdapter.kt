/*
 * Shows the group tabs from an observable list and keeps each row's look in step with its item's
 * selected field. onBindViewHolder draws the current selection and then moves the holder's
 * property callback from the old item's field to the new one, so a later change of that field
 * redraws only that row. Subclasses change the layout through getLayoutResId and the selected look
 * through bindSelect. A tap passes the item to itemClick with the key "tab".
 */
package com.cyrarix.phoneinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.TabListItem

/**
 * 顶部横向的分组tab，选中的tab加粗放大
 */
open class TabListAdapter(val list: ObservableArrayList<TabListItem>) : RecyclerView.Adapter<TabListAdapter.TabViewHolder>() {

    var itemClick: ((key: String, data: TabListItem) -> Unit)? = null

    /**
     * Any list change rebinds every row, which also re-registers each holder's selection callback.
     */
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<TabListItem>>() {
        override fun onChanged(sender: ObservableList<TabListItem>?) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<TabListItem>?, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeInserted(sender: ObservableList<TabListItem>?, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(sender: ObservableList<TabListItem>?, fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<TabListItem>?, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
    }

    /**
     * Read in onCreateViewHolder; the root of the layout must be a TextView, or the cast there
     * throws.
     */
    open fun getLayoutResId(): Int = R.layout.adapter_tab_list_item

    open fun bindSelect(textView: TextView, select: Boolean) = textView.bindTabTextSelect(select)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false) as TextView)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = list[position]
        holder.tvTab.text = item.name
        // A null selected field, or one holding anything other than true, is drawn as unselected.
        bindSelect(holder.tvTab, item.selected?.get() == true)
        // The selection is watched per row, so a tab changes look as soon as the view model
        // selects it; the callback of the previous bean of this row is dropped first.
        holder.selectedField?.removeOnPropertyChangedCallback(holder.selectedCallback)
        // Kept so that the next bind of this holder can unregister from this field.
        holder.selectedField = item.selected
        holder.selectedField?.addOnPropertyChangedCallback(holder.selectedCallback)
        holder.tvTab.setOnClickListener {
            itemClick?.invoke("tab", item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The list callback exists only while the adapter is attached and is removed on detach.
        list.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        list.removeOnListChangedCallback(listChangedCallback)
    }

    /**
     * An inner class so the callback calls the adapter's bindSelect, which means a subclass's
     * selected look also applies when the selection changes.
     */
    inner class TabViewHolder(val tvTab: TextView) : RecyclerView.ViewHolder(tvTab) {
        var selectedField: Observable? = null
        val selectedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The sender is the field that changed; a sender that is not an ObservableField
                // reads as unselected.
                bindSelect(tvTab, (sender as? androidx.databinding.ObservableField<*>)?.get() == true)
            }
        }
    }
}
