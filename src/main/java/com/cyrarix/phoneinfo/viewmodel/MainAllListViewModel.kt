/*
 * Backs the main screen, which lists plugin entries grouped under tabs. loadData shows a cached
 * copy of the list first, then asks the remote service again once the cache has expired.
 * parseResult turns the flat list into one tab per group plus the item rows, records where each
 * group starts in two maps, and updates the observable lists in place through applyDiff. Tab
 * clicks set item-list scroll targets. Item-list scrolls are mapped back to a selected tab, with
 * the itemClick flag skipping one such sync after a tab click.
 */
package com.cyrarix.phoneinfo.viewmodel

import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrarix.module_plugin_base.beans.ItemListBgType
import com.cyrarix.module_plugin_base.beans.ItemTypeEnum
import com.cyrarix.module_plugin_base.beans.PhoneInfoItemDetailBean
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.SPRepository
import com.cyrarix.phoneinfo.MyApplication
import com.cyrarix.phoneinfo.beans.CacheBean
import com.cyrarix.phoneinfo.beans.ChannelValue
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.beans.TabListItem
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import com.cyrarix.phoneinfo.module.AboutActivity
import com.cyrarix.phoneinfo.module.SearchActivity
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController
import com.cyrarix.phoneinfo.utils.AppInfoHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainAllListViewModel : ViewModel() {

    companion object {
        const val TAG = "MainAllListViewModel"
        /**
         * Used as milliseconds against System.currentTimeMillis: 1000 * 60 * 60 = 3,600,000 ms, so
         * a cached list stays valid for one hour.
         */
        const val EXPIRE_DURATION = 1000 * 60 * 60
    }

    var eachItemHeight = 0
    var statusBarHeight = 0

    val onLeftTopClick = View.OnClickListener {
        AboutActivity.start(context = MyApplication.INSTANCE)
    }
    val onRightTopClick = View.OnClickListener {
        SearchActivity.start(context = MyApplication.INSTANCE, list = itemlist)
    }

    val tablist = ObservableArrayList<TabListItem>()
    val itemlist = ObservableArrayList<PluginActivityBean>()

    var itemClick = false

    /**
     * 有两个地方会触发左侧item点击事件
     * 1.下拉gridview的item
     * 2.左侧rv的canClickItem
     *
     * 而，itemlist的onscroll 事件要做2件事：
     * 1. 右侧滚动，同步选中左侧状态，并滚到对应的位置
     * 2. 下拉gridview的item点击的时候，也要做左侧状态同步
     *
     * 所以定义itemClick标志，如果是点击事件触发的滚动，则不需要状态同步，但是onscroll是每个帧滚动都会触发，
     * 需要在onscroll中判断itemClick是ture的时候，重置itemClick的标志，不做滚动状态同步。
     */

    val tabListItemClick: (String, TabListItem) -> Unit =
        { type, item ->
            resetTabSelect()
            item.selected?.set(true)
            itemListScrollToPosition.set(mapGroupNamePosition[item.name])
            itemClick = true
        }
    /**
     * Unlike tabListItemClick, this closes the drop-down and leaves itemClick unset, so the scroll
     * that follows also syncs the tab selection. A name missing from mapGroupNamePosition sets the
     * scroll target to null.
     */
    val tabGridItemClick: (String, TabListItem) -> Unit =
        { type, item ->
            resetTabSelect()
            item.selected?.set(true)
            dropDown.set(false)
            itemListScrollToPosition.set(mapGroupNamePosition[item.name])
        }
    val listItemClick: (String, PluginActivityBean) -> Unit =
        { type, item ->
            onItemClickOnUI?.invoke(item)
        }
    val listItemLongClick: (String, PluginActivityBean) -> Unit =
        { type, item ->
            onItemLongClickOnUI?.invoke(item)
        }
    /**
     * position is an index into itemlist, looked up in mapPositionGroupName. For a tab at index 7
     * of 10 the tab list scrolls to 8, so the next tab stays visible. The last tab (index 9)
     * scrolls to itself. Tabs at index 5 or below scroll to their own index.
     */
    val onScrollPosition: (Int) -> Unit =
        { position ->
            if (itemClick.not()) {
                val groupName = mapPositionGroupName[position]
                tablist.firstOrNull { item ->
                    item.name == groupName
                }?.let { item ->
                    resetTabSelect()
                    item.selected?.set(true)
                    val indexOf = tablist.indexOf(item)
                    if (indexOf != -1) {
                        if (indexOf > 5) {
                            if (indexOf < tablist.size - 1) {
                                tabListScrollToPosition.set(indexOf + 1)
                            } else {
                                tabListScrollToPosition.set(indexOf)
                            }
                        } else {
                            tabListScrollToPosition.set(indexOf)
                        }
                    }
                }

            } else {
                // The first scroll callback after a tab click only clears the flag, so the tab
                // that was clicked stays selected.
                itemClick = false
            }
        }

    val onDropDownClick = View.OnClickListener {
        dropDown.set(true)
    }
    val onPullUpClick = View.OnClickListener {
        dropDown.set(false)
    }
    val onRefreshClick = View.OnClickListener {
        showEmpty.set(false)
        loadData()
    }
    val dropDown = ObservableBoolean(false)
    val showProgress = ObservableBoolean(false)
    val showEmpty = ObservableBoolean(false)
    val tabListScrollToPosition = ObservableField<Int?>(0)
    val itemListScrollToPosition = ObservableField<Int?>(0)
    private val mapGroupNamePosition = HashMap<String, Int>()
    private val mapPositionGroupName = HashMap<Int, String>()
    /**
     * Set by the UI layer. Row clicks are forwarded here and do nothing while these are null.
     */
    var onItemClickOnUI: ((PluginActivityBean) -> Unit?)? = null
    var onItemLongClickOnUI: ((PluginActivityBean) -> Unit?)? = null

    private fun resetTabSelect() {
        tablist.forEach {
            it.selected?.set(false)
        }
    }

    fun loadData() {
        // Catches any exception from the coroutine, such as a failed request or bad JSON. It hides
        // the progress bar and shows the empty view only when no items are on screen, so a cached
        // list stays visible after a network failure.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Log.e(TAG, "Request failure $throwable")
            showProgress.set(false)
            showEmpty.set(itemlist.isEmpty())
        }
        viewModelScope.launch(handler) {
            Log.d(TAG, "thread ${Thread.currentThread().name}")
            showProgress.set(true)
            // With nothing stored, cachedLoad returns expireTime 0, so the request below always
            // runs on first launch.
            val cachedBean = cachedLoad()
            convertToResult(cachedBean.cacheStr)?.let {
                Log.d(TAG, "cached load $it")
                parseResult(it)
                // An empty cached list leaves the progress bar visible until the network result
                // arrives.
                if (!it.datalist.isNullOrEmpty()) {
                    showProgress.set(false)
                }
            }
            if (System.currentTimeMillis() > cachedBean.expireTime) {
                Log.d(TAG, "request api")
                // Only the request runs on the IO dispatcher. Parsing and the observable updates
                // run back on the viewModelScope dispatcher.
                val response = withContext(Dispatchers.IO) {
                    RetrofitManager.create(MaNongBaoService::class.java).getAllList()
                }
                // The raw response is stored as JSON, the same ResultBean shape that
                // convertToResult reads back, with a new expiry one hour from now.
                val cacheBean = CacheBean(
                    expireTime = System.currentTimeMillis() + EXPIRE_DURATION,
                    cacheStr = Gson().toJson(response)
                )
                cachedSave(cacheBean)
                parseResult(response)
                showProgress.set(false)
                showEmpty.set(itemlist.isEmpty())
            } else {
                showProgress.set(false)
                showEmpty.set(itemlist.isEmpty())
            }
        }
    }


    private fun convertToResult(cacheStr: String): ResultBean<PluginActivityBean>? {
        val resultType = object : TypeToken<ResultBean<PluginActivityBean>>() {}.type
        return Gson().fromJson(cacheStr, resultType)
    }

    private fun parseResult(response: ResultBean<PluginActivityBean>) {
        response.datalist?.let { datalist ->
            // 如果是华为渠道，就需要过滤掉第三方接入模块
            val datalistRes = when (AppInfoHelper.getChannelValue()) {
                ChannelValue.Huawei -> {
                    datalist.filter {
                        it.groupName != "第三方接入"
                    }
                }
                else -> {
                    datalist
                }
            }

            val mutableTablist = mutableListOf<TabListItem>()
            val mutableItemlist = mutableListOf<PluginActivityBean>()
            mapPositionGroupName.clear()
            mapGroupNamePosition.clear()
            // Every element of datalistRes is added to mutableItemlist, so index here equals the
            // row's position in itemlist. This keeps both maps aligned with scroll positions.
            datalistRes.forEachIndexed { index, pluginActivityBean ->
                pluginActivityBean.itemListBgType = ObservableField()

                mapPositionGroupName[index] = pluginActivityBean.groupName

                if (pluginActivityBean.itemType == ItemTypeEnum.ItemTypePhoneInfo.value) {
                    bindSystemInfo(pluginActivityBean)
                }

                // 如果是新分组
                if (mapGroupNamePosition.containsKey(pluginActivityBean.groupName).not()) {
                    pluginActivityBean.shouldShowGroupName = true
                    pluginActivityBean.itemListBgType?.set(ItemListBgType.Top)
                    mutableTablist.add(
                        TabListItem(pluginActivityBean.groupName, ObservableField(false))
                    )
                    mapGroupNamePosition[pluginActivityBean.groupName] = index
                } else {
                    pluginActivityBean.shouldShowGroupName = false
                }
                // 如果组名不同了，那么上一个item的android:background应该设置为bottom
                if (pluginActivityBean.shouldShowGroupName) {
                    mutableItemlist.lastOrNull()?.let {
                        if (it.itemListBgType?.get() == ItemListBgType.Top) {
                            it.itemListBgType?.set(ItemListBgType.Round)
                        } else {
                            it.itemListBgType?.set(ItemListBgType.Bottom)
                        }
                    }
                }

                mutableItemlist.add(pluginActivityBean)
            }
            applyDiff(mutableTablist, tablist)
            applyDiff(mutableItemlist, itemlist)
            tablist.firstOrNull()?.selected?.set(true)
            // The final group has no following group to close it, so its last row is set to Bottom
            // here.
            itemlist.lastOrNull()?.itemListBgType?.set(ItemListBgType.Bottom)
        }
    }

    // 将 newList 的内容同步到 target：覆盖重叠部分，再追加多出的或从末尾删除多余的元素
    private fun <T> applyDiff(newList: List<T>, target: ObservableArrayList<T>) {
        val newSize = newList.size
        val oldSize = target.size
        val min = minOf(newSize, oldSize)
        val max = maxOf(newSize, oldSize)
        for (i in 0 until min) {
            target[i] = newList[i]
        }
        if (newSize - oldSize > 0) {
            for (i in min until max) {
                target.add(newList[i])
            }
        } else {
            // Removing from the end down keeps the lower indices valid while the list shrinks.
            for (i in max - 1 downTo min) {
                target.removeAt(i)
            }
        }
    }

    private fun cachedSave(cache: CacheBean) {
        SPRepository.INSTANCE.main_data = Gson().toJson(cache)
    }

    /**
     * A blank stored value gives CacheBean(0, ""), meaning the cache has already expired and there
     * is no cached list.
     */
    private fun cachedLoad(): CacheBean {
        val gson = Gson()
        val typeRaw = object : TypeToken<CacheBean>() {}.type
        val jsonStr = SPRepository.INSTANCE.main_data
        return if (jsonStr.isNotBlank()) {
            gson.fromJson(jsonStr, typeRaw)
        } else {
            CacheBean(0, "")
        }
    }


    /**
     * className must name a BaseController with a no-argument constructor. The reflection sits
     * outside runCatching, so a failure there propagates up to loadData's exception handler.
     */
    private fun bindSystemInfo(value: PluginActivityBean) {
        val controller = Class.forName(value.className).newInstance() as BaseController
        val itemName = StringBuilder(controller.getLabel())
        val systemInfoDetail = PhoneInfoItemDetailBean(controller.getLabel(), null, controller.sourceCode)
        // An exception from hasPermission or getValue falls through to onFailure, which marks the
        // item as lacking permission instead of aborting the parse.
        runCatching {
            if (controller.hasPermission()) {
                systemInfoDetail.value = controller.getValue()
                itemName.append(": ")
                itemName.append(controller.getValue())
                systemInfoDetail.hasPermission = true
            } else {
                systemInfoDetail.value = ""
                systemInfoDetail.hasPermission = false
                systemInfoDetail.permission = controller.permission()
                itemName.append(": ")
                itemName.append("没有权限,无法获取")
            }
        }.onFailure {
            systemInfoDetail.hasPermission = false
            systemInfoDetail.permission = controller.permission()
            itemName.append(": 没有权限,无法获取")
        }

        // The row text becomes the controller label followed by ": " and either the value or the
        // no-permission message.
        value.itemName = itemName.toString()
        value.systemInfoDetail = systemInfoDetail
    }
}
