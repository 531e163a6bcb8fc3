/*
 * Shows a themed launch screen, then lets the user into MainActivity only once both storage read
 * and write permissions are held. initData logs the configured ad SDK name and then starts the
 * permission check. If both permissions are already granted, MainActivity opens and this activity
 * finishes at once. Otherwise the system prompt runs, and onRequestPermissionsResult either
 * proceeds the same way or shows a dialog that offers the app's settings page. Both dialog buttons
 * finish this activity.
 */
package com.cyrarix.phoneinfo

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.phoneinfo.utils.AdSdkHelper
import com.cyrarix.phoneinfo.utils.ResUtils

class SplashActivity : BaseActivity() {

    companion object {
        const val TAG = "SplashActivity"
        /**
         * The same request code is used for the permission prompt and the settings launch, and
         * onRequestPermissionsResult acts only on this value.
         */
        const val REQUEST_WRITE_EXTERNAL_STORAGE = 100
    }

    private var progressBar: ProgressBar? = null


    override fun initView(savedInstanceState: Bundle?) {
        // getColor can return null, and then the default window background stays.
        val color = ResUtils.getColor(R.color.theme_color)
        if (color != null)
            window.decorView.setBackgroundColor(color)
        progressBar = findViewById(R.id.progressBar)
    }

    override fun resouceId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {

        //广告sdk的列表如下
        //tengxun
        //youmi
        //duomeng
        //可以根据需要对广告sdk进行判断，然后执行下一步操作
        val currentAdSdk = AdSdkHelper.INSTANCE.getCurrentAdSdk()
        LogUtils.d(TAG, "getCurrentAdSdk = $currentAdSdk")
        // Only three SDK names are matched, and any other value, including null, does nothing
        // here, but the permission check below still runs.
        when (currentAdSdk) {
            "tengxun" -> {
                LogUtils.d(TAG, "do some Tengxun ad")
            }
            "youmi" -> {
                LogUtils.d(TAG, "do some Youmi ad")
            }
            "duomeng" -> {
                LogUtils.d(TAG, "do some Duomeng ad")
            }
        }
        requestPermission()
    }

    private fun requestPermission() {
        // Both permissions must already be granted to skip the prompt. If either one is missing,
        // both are requested together.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startMainActivity()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                REQUEST_WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_WRITE_EXTERNAL_STORAGE -> {
                // An interrupted request gives no results and counts as not granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    startMainActivity()
                } else {
                    // One denial is enough to reach the dialog; for example, results of [GRANTED,
                    // DENIED] fail the all() check.
                    askUserToGoSettings()
                }
            }
        }
    }

    private fun askUserToGoSettings() {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("应用需要【存储】权限，前往设置")
            .setPositiveButton("设置") { dialog, which ->
                openAppDetailsSettings()
                // Because the activity finishes right after opening settings, coming back from
                // settings does not run the check again.
                finish()
            }
            .setNegativeButton("取消") { dialog, which ->
                finish()
            }
            .create()
            .show()
    }

    private fun openAppDetailsSettings() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivityForResult(
            intent,
            REQUEST_WRITE_EXTERNAL_STORAGE
        )
    }

    override fun initEvent() {
    }
}
