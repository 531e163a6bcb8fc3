/*
 * Shows the about screen: version, version introduction, an update check, feedback by mail, the
 * contact address, sharing and the privacy page. initView binds the layout and sets each row's
 * labels; initEvent then wires the clicks through the same binding, so it wires nothing unless the
 * binding is set. An update check goes through VersionHelper, and only a newer server version
 * hands its download link to MainPresenter, which also receives the activity results forwarded
 * from onActivityResult.
 */
package com.cyrarix.phoneinfo.module

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.databinding.DataBindingUtil
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_share.ShareHelper
import com.cyrarix.module_share.base.SharePlatforms
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.common.WebViewActivity
import com.cyrarix.phoneinfo.contract.MainContract
import com.cyrarix.phoneinfo.databinding.ActivitySettingsBinding
import com.cyrarix.phoneinfo.ext.toast
import com.cyrarix.phoneinfo.presenter.MainPresenter
import com.cyrarix.phoneinfo.utils.VersionHelper

class AboutActivity : BaseActivity(), MainContract.View {

    companion object {
        /**
         * A context that is not an Activity (the application) starts it in a new task.
         */
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            // Android refuses to start an Activity from a non-Activity context without this flag.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var binding: ActivitySettingsBinding? = null

    /**
     * The presenter is created on first use: a newer version found by the check, or the first
     * activity result.
     */
    private val mPresenter: MainPresenter by lazy { MainPresenter(this) }

    override fun resouceId(): Int = R.layout.activity_settings

    override fun initView(savedInstanceState: Bundle?) {
        // DataBindingUtil sets the content view and returns the binding; every later row access
        // goes through it null-safely.
        binding = DataBindingUtil.setContentView(this, resouceId())
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        val email = getString(R.string.about_email)
        binding?.version?.setText("当前版本", VersionHelper.version)
        binding?.versionIntro?.setText("版本介绍")
        binding?.newVersionTips?.setText("检查新版本")
        binding?.contact?.setText("意见反馈")
        binding?.email?.setText("联系邮箱", email)
        binding?.share?.setText("分享应用")
    }

    override fun initData() {
    }

    @OptIn(ExperimentalUnitApi::class)
    override fun initEvent() {
        binding?.versionIntro?.setOnClickListener { VersionIntroduceActivity.start(this) }
        binding?.newVersionTips?.setOnClickListener { checkNewVersion() }
        binding?.contact?.setOnClickListener {
            // The feedback row puts the app name in the subject, while the email row passes no
            // extra and opens a blank mail to the same address.
            sendMail(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} 意见反馈")
        }
        binding?.email?.setOnClickListener { sendMail(null, null) }
        binding?.share?.setOnClickListener {
            ShareHelper(this)
                .share("应用分享", getString(R.string.about_share_content), "应用分享")
                .withPlatforms(SharePlatforms.ShareTypeQQ, SharePlatforms.ShareTypeWechat)
                .show()
        }
        binding?.privacy?.setOnClickListener { WebViewActivity.openPrivacyDetail() }
    }

    private fun sendMail(extra: String?, text: String?) {
        // ACTION_SENDTO with a mailto: URI resolves only to mail apps; when none is installed,
        // startActivity throws and the catch turns that into a toast.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.about_email)))
        // An extra is added only when a key is given.
        extra?.let { intent.putExtra(it, text) }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            "没有可用的邮件应用".toast()
        }
    }

    /**
     * Asks the server for the latest version; only a newer one offers the download dialog.
     */
    private fun checkNewVersion() {
        VersionHelper.checkVersion { info ->
            val compare = VersionHelper.compareVersion(info.version, VersionHelper.version)
            // A null comparison counts like an equal or older version: the row reports that the
            // app is current and no dialog opens.
            if (compare != null && compare > 0) {
                binding?.newVersionTips?.setText("检查新版本", "发现新版本 ${info.version}")
                mPresenter.showDialog(this, info.download)
            } else {
                binding?.newVersionTips?.setText("检查新版本", "已是最新版本")
            }
        }
    }

    override fun hideKeyBoard() {
    }

    override fun finishActivity() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class sees the result first, and then the presenter does.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in initView, closes the screen rather than navigating to
        // a parent.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
