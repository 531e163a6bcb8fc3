/*
 * Shows a list of phone-info rows whose text comes from controller classes created by name each
 * time a row binds. setData copies a new list into the adapter and uses DiffUtil so that
 * RecyclerView is told only about the rows that changed. Each bind creates a BaseController, gives
 * it the adapter's phoneInfoView, and shows its label. It then either loads the controller's value
 * on a coroutine or, if permission is missing, lets a tap ask the controller to request it. Row
 * taps pass the label, the shown text and the source code to onItemClickListener.
 */
package com.cyrarix.phoneinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.PhoneInfoItemBean
import com.cyrarix.module_plugin_base.beans.PhoneInfoItemDetailBean
import com.cyrarix.phoneinfo.contract.PhoneInfoContract
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData copies into this list instead of keeping the caller's list, so later changes to the
     * caller's list do not change what is shown.
     */
    private val list = mutableListOf<PhoneInfoItemBean>()

    /**
     * This is read when a row binds and is captured by that row's click handlers, so setting it
     * later affects only rows bound afterwards.
     */
    var onItemClickListener: ((PhoneInfoItemDetailBean) -> Unit)? = null

    /**
     * This is copied onto every controller created in bindData, so it must be set before rows
     * bind.
     */
    var phoneInfoView: PhoneInfoContract.View? = null

    companion object {
        private const val TAG = "PhoneInfoAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_view, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list.get(holder.adapterPosition)
        if (holder is MyViewHolder) {
            holder.bindData(bean, holder.adapterPosition, onItemClickListener)
        }
    }

    fun setData(list: List<PhoneInfoItemBean>) {
        // List equality compares element by element, so a list equal to the current one skips the
        // diff and all notifications.
        if (this.list == list) {
            return
        }
        // The diff is computed against the old contents before they are cleared. Updates are sent
        // only after the list holds the new items, so the item count matches what RecyclerView is
        // told.
        val calculateDiff = DiffUtil.calculateDiff(MyDiffCallback(this.list, list))
        this.list.clear()
        this.list.addAll(list)
        calculateDiff.dispatchUpdatesTo(this)
    }

    class MyDiffCallback(
        private val oldlist: List<PhoneInfoItemBean>,
        private val newlist: List<PhoneInfoItemBean>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldlist.size
        }

        override fun getNewListSize(): Int {
            return newlist.size
        }

        /**
         * Both checks use full equality, so an edited item counts as a removal plus an insertion,
         * not as a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldlist[oldItemPosition] == newlist[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldlist[oldItemPosition] == newlist[newItemPosition]
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** The value load of this row's last bind; a rebind cancels it so it can't show on another row. */
        private var loadJob: Job? = null

        fun bindData(
            itemBean: PhoneInfoItemBean, adapterPosition: Int,
            onItemClickListener: ((PhoneInfoItemDetailBean) -> Unit)? = null
        ) {
            val itemJMTvTitle = itemView.findViewById<TextView>(R.id.item_jm_tv_title)
            val itemJMTvDesc = itemView.findViewById<TextView>(R.id.item_jm_tv_desc)
            // className must name a BaseController subclass with a public no-argument constructor,
            // or this throws out of bindData.
            val instance = Class.forName(itemBean.className).newInstance() as BaseController
            instance.phoneInfoView = phoneInfoView
            itemJMTvTitle.text = instance.label
            // A recycled view drops its previous row's load, text and click handler before the new
            // row's state is set.
            loadJob?.cancel()
            itemJMTvDesc.text = ""
            itemJMTvDesc.setOnClickListener(null)
            if (instance.hasPermission()) {
                // Only failures while starting the coroutine reach onFailure. A value that fails to
                // read inside it shows as N/A.
                runCatching {
                    loadJob = GlobalScope.launch(Dispatchers.Main) {
                        // the value may be slow to read, so fetch it off the main thread
                        val value = withContext(Dispatchers.IO) {
                            runCatching { instance.value }.getOrNull()
                        }
                        // The text is read when the description is clicked, so the handler reports
                        // whatever value or N/A is shown at that moment.
                        itemJMTvDesc.setOnClickListener {
                            onItemClickListener?.invoke(
                                PhoneInfoItemDetailBean(
                                    instance.label,
                                    itemJMTvDesc.text.toString(),
                                    instance.sourceCode
                                )
                            )
                        }
                        itemJMTvDesc.text = if (value.isNullOrEmpty()) "N/A" else value
                    }
                }.onFailure {
                    LogUtils.e(TAG, "bindData onFailure $it")
                }
            } else {
                // Without permission, tapping the description asks the controller to request it,
                // passing the row's current position (a search may have moved it since binding).
                itemJMTvDesc.text = "点击查看"
                itemJMTvDesc.setOnClickListener {
                    instance.requestPermission(this@MyViewHolder.adapterPosition)
                }
            }
            // This handler is set whatever the permission state. It reports the description as it
            // is at tap time, which can be empty while loading or the permission prompt text.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(
                    PhoneInfoItemDetailBean(
                        instance.label,
                        itemJMTvDesc.text.toString(),
                        instance.sourceCode
                    )
                )
            }
        }
    }
}
