/*
 * Renders a banner row in two levels: the outer holder binds a whole BannerItem to the provider
 * banner layout, and the nested MyBannerAdapter inflates one page view per BannerItemListItem. Row
 * type values tie the holder to its bean.
 */
package com.cyrarix.other.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.other.R
import com.cyrarix.other.adapter.MultiTypeBindAdapter
import com.cyrarix.other.adapter.base.BaseAdapterItem
import com.cyrarix.other.adapter.base.BaseBindingMultiAdapter
import com.cyrarix.other.bean.BannerItem
import com.cyrarix.other.bean.BannerItemListItem
import com.cyrarix.other.databinding.OtherBannerItemBinding
import com.cyrarix.other.databinding.OtherProviderBannerItemBinding
import com.youth.banner.adapter.BannerAdapter

class BannerViewHolder : BaseBindingMultiAdapter.BaseBindingMultiViewHolder<BaseAdapterItem>() {
    override fun layoutResId(): Int {
        return R.layout.other_provider_banner_item
    }

    override fun onBindItem(binding: ViewDataBinding?, bean: BaseAdapterItem, position: Int) {
        // Both type checks must pass; a mismatched binding or bean is skipped instead of failing
        // on a cast, and the view keeps whatever model it already had.
        if (binding is OtherProviderBannerItemBinding && bean is BannerItem) {
            binding.model = bean
        }
    }

    override fun itemType(): Int {
        // Same constant that BannerItem.itemType returns, which is what pairs banner beans with
        // this holder.
        return MultiTypeBindAdapter.ITEM_TYPE_BANNER
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class MyBannerAdapter : BannerAdapter<BannerItemListItem, BaseViewHolder>(null) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            // attachToRoot is false because RecyclerView attaches holder views itself.
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.other_banner_item, parent, false)
            return BaseViewHolder(view)
        }

        override fun onBindView(
            holder: BaseViewHolder?,
            data: BannerItemListItem?,
            position: Int,
            size: Int
        ) {
            holder?.also { h ->
                h.itemView?.also { v ->
                    (androidx.databinding.DataBindingUtil.getBinding<OtherBannerItemBinding>(v) ?: OtherBannerItemBinding.bind(v)).apply {
                        this.model = data
                        // Applies the new model at once rather than on the next frame, so a
                        // recycled page does not briefly show the previous item.
                        executePendingBindings()
                    }
                }
            }
        }
    }
}
