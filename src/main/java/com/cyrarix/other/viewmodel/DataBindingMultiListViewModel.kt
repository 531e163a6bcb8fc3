/*
 * Builds demo content for a multi-type list and exposes it to bound views through data-binding
 * observables and LiveData. requestData waits a second on the IO dispatcher and builds a banner, a
 * divider, a grid, a second divider and twelve list rows. It then passes the bound list and the
 * new list to CustomDiffUtils on the main thread. requestMoreData appends twelve more rows. The
 * count field links the two: a refresh resets it to zero and each load-more increments it. The
 * refreshing and moreLoading flags bracket each request.
 */
package com.cyrarix.other.viewmodel

import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrarix.other.adapter.base.BaseAdapterItem
import com.cyrarix.other.bean.BannerItem
import com.cyrarix.other.bean.BannerItemListItem
import com.cyrarix.other.bean.DividerItem
import com.cyrarix.other.bean.GridItem
import com.cyrarix.other.bean.GridItemListItem
import com.cyrarix.other.bean.ListItem
import com.cyrarix.other.utils.CustomDiffUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataBindingMultiListViewModel : ViewModel() {
    /**
     * Number of load-more calls since the last refresh. A count of 0 means the next
     * requestMoreData call will return rows.
     */
    var count = 0

    /**
     * Starts true so bound views show a loading state before the first request completes;
     * requestData clears it once the list has been updated.
     */
    val refreshing = ObservableField<Boolean>(true)

    /**
     * Also starts true; requestMoreData sets it true at the start and false after any append.
     */
    val moreLoading = ObservableField<Boolean>(true)

    /**
     * The list bound to the adapter. As an ObservableArrayList it notifies listeners on each
     * change, so it is only mutated on the Main dispatcher after the IO work returns.
     */
    val listdata = ObservableArrayList<BaseAdapterItem>()

    /**
     * Holds the item from the most recent long press; observers receive the item itself, not its
     * position.
     */
    val longClickLiveData = MutableLiveData<BaseAdapterItem>()

    val itemClick: (position: Int, bean: BaseAdapterItem) -> Unit = { position, baseAdapterItem -> }

    val itemLongClick: (position: Int, bean: BaseAdapterItem) -> Unit =
        { position, baseAdapterItem ->
            longClickLiveData.value = baseAdapterItem
        }

    fun requestData(){
        viewModelScope.launch(Dispatchers.Main) {
            refreshing.set(true)
            // The one-second delay and the list building run off the main thread; the finished
            // list comes back as response.
            val response = withContext(Dispatchers.IO) {
                delay(1000)
                // Resetting here re-enables load-more. For example, a refresh sets count to 0, a
                // load-more adds rows and moves it to 1, a second load-more returns nothing and
                // moves it to 2, and the next refresh sets it back to 0.
                count = 0
                val result = ArrayList<BaseAdapterItem>()
                val bannerItemList = ObservableArrayList<BannerItemListItem>()
                bannerItemList.add(BannerItemListItem(Color.RED, "Banner 1", Color.WHITE))
                bannerItemList.add(BannerItemListItem(Color.GREEN, "Banner 2", Color.BLACK))
                bannerItemList.add(BannerItemListItem(Color.BLUE, "Banner 3", Color.WHITE))

                result.add(BannerItem(bannerItemList))

                result.add(DividerItem(1))

                val gridItemListItemList = ObservableArrayList<GridItemListItem>()
                gridItemListItemList.add(GridItemListItem(Color.RED, "Grid 1", Color.WHITE))
                gridItemListItemList.add(GridItemListItem(Color.GREEN, "Grid 2", Color.BLACK))
                gridItemListItemList.add(GridItemListItem(Color.BLUE, "Grid 3", Color.WHITE))
                gridItemListItemList.add(GridItemListItem(Color.CYAN, "Grid 4", Color.BLACK))

                result.add(GridItem(gridItemListItemList))

                result.add(DividerItem(2))

                result.add(ListItem(Color.RED, "List Item 1", Color.WHITE))
                result.add(ListItem(Color.GREEN, "List Item 2", Color.BLACK))
                result.add(ListItem(Color.BLUE, "List Item 3", Color.WHITE))
                result.add(ListItem(Color.CYAN, "List Item 4", Color.BLACK))
                result.add(ListItem(Color.RED, "List Item 5", Color.WHITE))
                result.add(ListItem(Color.GREEN, "List Item 6", Color.BLACK))
                result.add(ListItem(Color.BLUE, "List Item 7", Color.WHITE))
                result.add(ListItem(Color.CYAN, "List Item 8", Color.BLACK))
                result.add(ListItem(Color.RED, "List Item 9", Color.WHITE))
                result.add(ListItem(Color.GREEN, "List Item 10", Color.BLACK))
                result.add(ListItem(Color.BLUE, "List Item 11", Color.WHITE))
                result.add(ListItem(Color.CYAN, "List Item 12", Color.BLACK))

                return@withContext result
            }
            // The current bound list and the new result go to CustomDiffUtils, and its updateData
            // call is what changes listdata. refreshing is cleared only after that call.
            val customDiffUtils = CustomDiffUtils(listdata, response)
            customDiffUtils.updateData()
            refreshing.set(false)
        }
    }

    fun requestMoreData() {
        viewModelScope.launch(Dispatchers.Main) {
            moreLoading.set(true)
            val response = withContext(Dispatchers.IO) {
                delay(1000)
                val result = ArrayList<BaseAdapterItem>()
                // Only the first load-more after a refresh returns items
                if (count == 0) {
                    result.add(ListItem(Color.RED, "List Item 13", Color.WHITE))
                    result.add(ListItem(Color.GREEN, "List Item 14", Color.BLACK))
                    result.add(ListItem(Color.BLUE, "List Item 15", Color.WHITE))
                    result.add(ListItem(Color.CYAN, "List Item 16", Color.BLACK))
                    result.add(ListItem(Color.RED, "List Item 17", Color.WHITE))
                    result.add(ListItem(Color.GREEN, "List Item 18", Color.BLACK))
                    result.add(ListItem(Color.BLUE, "List Item 19", Color.WHITE))
                    result.add(ListItem(Color.CYAN, "List Item 20", Color.BLACK))
                    result.add(ListItem(Color.RED, "List Item 21", Color.WHITE))
                    result.add(ListItem(Color.GREEN, "List Item 22", Color.BLACK))
                    result.add(ListItem(Color.BLUE, "List Item 23", Color.WHITE))
                    result.add(ListItem(Color.CYAN, "List Item 24", Color.BLACK))
                }
                // Incremented whether or not rows were returned, so every load-more after the
                // first yields an empty list until the next refresh.
                count++
                if (count >= 0){

                }
                return@withContext result
            }
            // An empty response leaves listdata untouched, so no change notification fires;
            // moreLoading is still cleared.
            if (response.isNotEmpty()) {
                listdata.addAll(response)
            }
            moreLoading.set(false)
        }
    }

    companion object{
        const val PAGE_SIZE: Int = 20
    }
}
