/*
 * Hosts the main list screen. It obtains MainAllListViewModel and fills in the measurements and
 * click handlers the view model needs, then inflates the layout through data binding and hands it
 * the view model as vm. A tap is routed by item type either to the phone-info detail screen or to
 * PluginManager, whose Boolean progress report drives vm.showProgress. A long press asks the
 * launcher to pin a home-screen shortcut. initData loads the list and an ad into adContainer, and
 * onDestroy releases the ad loader.
 */
package com.cyrarix.phoneinfo

import android.os.Bundle
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.ItemTypeEnum
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.module_router.Router
import com.cyrarix.phoneinfo.ad.ADLoader
import com.cyrarix.phoneinfo.databinding.ActivityMainAllListBinding
import com.cyrarix.phoneinfo.ext.toast
import com.cyrarix.phoneinfo.module.phoneinfo.DetailActivity
import com.cyrarix.phoneinfo.utils.PluginManager
import com.cyrarix.phoneinfo.viewmodel.MainAllListViewModel

/*
 * 首页：按分组展示的全部列表，顶部tab和下拉网格切换分组
 * */
class MainAllListActivity : BaseActivity() {

    var binding: ActivityMainAllListBinding? = null

    private var mViewModel: MainAllListViewModel? = null

    /**
     * Created along with the activity and released in onDestroy.
     */
    private val adLoader: ADLoader = ADLoaderImpl()

    override fun resouceId() = R.layout.activity_main_all_list

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this)[MainAllListViewModel::class.java]
        mViewModel?.let { vm ->
            vm.eachItemHeight = DensityUtils.dip2px(52f)
            // Looks up the platform status_bar_height dimension by name; getIdentifier returns 0
            // when the dimension does not exist, and the height then falls back to 0.
            vm.statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android").let {
                if (it > 0) resources.getDimensionPixelSize(it) else 0
            }
            // Item types other than the two handled here do nothing on tap.
            vm.onItemClickOnUI = { detail ->
                when (detail.itemType) {
                    ItemTypeEnum.ItemTypePhoneInfo.value -> {
                        //本机配置信息
                        DetailActivity.startPhoneInfoDetail(this@MainAllListActivity, detail.systemInfoDetail)
                    }
                    // PluginManager reports a Boolean that is written to vm.showProgress, so the
                    // bound layout can show or hide progress.
                    ItemTypeEnum.ItemTypePluginItem.value -> {
                        //插件
                        PluginManager.startPlugin(this@MainAllListActivity, detail) { show ->
                            vm.showProgress.set(show)
                        }
                    }
                }
            }
            vm.onItemLongClickOnUI = { detail ->
                addShortcut(detail)
            }
        }
        // The view model is filled before the layout is bound, so its fields already hold their
        // values when the binding first reads vm.
        binding = DataBindingUtil.setContentView(this, resouceId())
        binding?.vm = mViewModel
    }

    /**
     * 长按把模块页面添加为桌面快捷方式，快捷方式以"shortcut"携带条目的json
     */
    private fun addShortcut(detail: PluginActivityBean) {
        val intent = Router.instance.getStartActivityIntent(this, detail.className)
        // With no launch intent for the item's class, or no launcher support for pinned shortcuts,
        // a toast is shown and nothing is pinned.
        if (intent == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            toast("该条目不支持添加到桌面")
            return
        }
        intent.putExtra("shortcut", Gson().toJson(detail))
        // The shortcut id is the item id, or the item name when the id is empty.
        val shortcut = ShortcutInfoCompat.Builder(this, detail.id.ifEmpty { detail.itemName })
            .setShortLabel(detail.itemName)
            .setIcon(IconCompat.createWithResource(this, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
        // Passing null as the callback means no result is delivered when the user accepts or
        // declines the pin request.
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null)
    }

    override fun initData() {
        mViewModel?.loadData()
        // If initView has not run, binding is null and load receives a null container.
        adLoader.load(binding?.adContainer)
    }

    override fun initEvent() {}

    override fun onDestroy() {
        super.onDestroy()
        adLoader.destroy()
    }
}
