/*
 * Shows one item's label, value and source text on a detail screen and lets the user share that
 * source. Callers open it through startPhoneInfoDetail, which puts the bean into the intent as a
 * Parcelable extra. initData later takes it back out, uses it to fill the views and keeps it for
 * the share menu action.
 */
package com.cyrarix.phoneinfo.module.phoneinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PhoneInfoItemDetailBean
import com.cyrarix.module_share.ShareHelper
import com.cyrarix.module_share.base.SharePlatforms
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.databinding.ActivityDetailBinding

class DetailActivity : BaseActivity() {

    companion object {
        const val KEY_DATA = "data"

        fun startPhoneInfoDetail(context: Context?, item: PhoneInfoItemDetailBean?) {
            // A null context makes this a no-op.
            context ?: return
            val intent = Intent(context, DetailActivity::class.java).putExtra(KEY_DATA, item)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityDetailBinding? = null

    /**
     * Kept so the share action can read the source text after initData; it stays null when the
     * intent carried no bean.
     */
    var itemBean: PhoneInfoItemDetailBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        // initData fills the views through this binding, so it relies on initView having set it;
        // the safe calls skip filling if it is null.
        binding = DataBindingUtil.setContentView(this, resouceId())
        binding?.toolbar?.title = "详情查看"
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun initEvent() {

    }

    override fun initData() {
        val item: PhoneInfoItemDetailBean? =
            intent.getParcelableExtra(KEY_DATA)
        itemBean = item
        // With no bean in the intent, the label, value and source views are left unset.
        item?.apply {
            binding?.label?.text = item.label
            binding?.value?.text = item.value
            binding?.sourceCode?.text = item.sourceCode
        }
    }

    override fun resouceId(): Int {
        return R.layout.activity_detail
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_item_share -> {
                // Shares itemBean's source text to the two listed platforms only; with no bean,
                // the content passed is null.
                ShareHelper(this)
                    .share("代码分享", itemBean?.sourceCode, "代码分享")
                    .withPlatforms(SharePlatforms.ShareTypeQQ, SharePlatforms.ShareTypeWechat)
                    .show()
            }
        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }
}
