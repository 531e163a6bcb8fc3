/*
 * Shows a search screen over a list of PluginActivityBean items passed in by intent. initView
 * creates the SearchViewModel, sets its cancel and item-click callbacks, then hands it to the
 * data-bound layout. initData copies the intent list into the view model and opens the soft
 * keyboard after a delay. A clicked item opens either a phone-info detail page or a plugin,
 * depending on its itemType.
 */
package com.cyrarix.phoneinfo.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.ItemTypeEnum
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.SoftKeyboardUtil
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.databinding.ActivitySearchBinding
import com.cyrarix.phoneinfo.module.phoneinfo.DetailActivity
import com.cyrarix.phoneinfo.utils.PluginManager
import com.cyrarix.phoneinfo.viewmodel.SearchViewModel

/*
 * 搜索页面
 * */
class SearchActivity : BaseActivity() {

    var binding: ActivitySearchBinding? = null

    companion object {
        const val intent_data = "data"
        fun start(context: Context?, list: ArrayList<PluginActivityBean>) {
            // A null context returns quietly and starts nothing.
            context ?: return
            context.startActivity(
                Intent(context, SearchActivity::class.java)
                    .putParcelableArrayListExtra(intent_data, list)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private var mSearchViewModel: SearchViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The provider scopes the view model to this activity, so it outlives configuration
        // changes.
        mSearchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        mSearchViewModel?.let { vm ->
            vm.onCancelClickUI = {
                finish()
            }
            // Any itemType matching neither enum value is ignored.
            vm.onItemClickOnUI = { detail ->
                when (detail.itemType) {
                    ItemTypeEnum.ItemTypePhoneInfo.value -> {
                        //本机配置信息
                        DetailActivity.startPhoneInfoDetail(this@SearchActivity, detail.systemInfoDetail)
                    }
                    ItemTypeEnum.ItemTypePluginItem.value -> {
                        //插件
                        PluginManager.startPlugin(this@SearchActivity, detail) {
                        }
                    }
                }
            }
        }
        binding = DataBindingUtil.setContentView(this, resouceId())
        binding?.vm = mSearchViewModel
    }

    override fun resouceId() = R.layout.activity_search

    override fun initData() {
        // If the extra is missing, the view model's list is left unchanged.
        intent?.getParcelableArrayListExtra<PluginActivityBean>(intent_data)?.also {
            mSearchViewModel?.list?.addAll(it)
        }
        binding?.searchEdit?.apply {
            // The keyboard is shown 500 ms later, and binding is read again at that time.
            postDelayed({
                binding?.searchEdit?.apply {
                    SoftKeyboardUtil.showSoftKeyboard(this)
                }
            }, 500)
        }
    }

    override fun initEvent() {}

}
