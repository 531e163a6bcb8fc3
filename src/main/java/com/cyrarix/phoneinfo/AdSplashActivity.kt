/*
 * Splash screen that asks for privacy consent on first run and checks runtime permissions
 * according to the channel. It then fetches a splash ad and finally opens MainAllListActivity.
 * Control runs from initView to checkPermission and on to fetchSplashAD. On some channels and
 * Android versions it first passes through the permission request and onRequestPermissionsResult.
 * When the ad ends, the SDK calls onADDismissed or onZoomOut, and both go through next(). onNoAD
 * instead launches after a delay. next, onPause and onResume share canJump, so the activity only
 * leaves while it is in the foreground. If a permission is refused, a dialog either opens app
 * settings or continues without the ad.
 */
package com.cyrarix.phoneinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.cyrarix.module_plugin_base.utils.EventHelper
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.utils.SPRepository
import com.cyrarix.module_plugin_base.utils.splash.SplashZoomOutManager
import com.cyrarix.phoneinfo.beans.ChannelValue
import com.cyrarix.phoneinfo.dialog.PrivacyAlert
import com.cyrarix.phoneinfo.utils.AppInfoHelper
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.ads.splash.SplashADZoomOutListener
import com.qq.e.comm.util.AdError

class AdSplashActivity : AppCompatActivity(), SplashADZoomOutListener {


    private var splashAD: SplashAD? = null
    private var container: ViewGroup? = null
    /**
     * Gate for leaving: false while paused. A next() call that finds it false only sets it, and
     * the following onResume then calls next() again to finish the move.
     */
    var canJump = false
    private var showingAd: Boolean = false
    /**
     * Nothing in this class sets it to false, so every exit path that checks it starts
     * MainAllListActivity.
     */
    private var needStartDemoList = true

    /**
     * Nothing in this class sets it to true, so fetchSplashAD always uses fetchAndShowIn and
     * onNoAD never takes its early return.
     */
    private var loadAdOnly: Boolean = false
    /**
     * Holds readable names of missing permissions for the settings dialog. It is a set, so the two
     * storage permissions add only one name.
     */
    private val notGrantPermissions = LinkedHashSet<String>()

    private var isZoomOut = false // 开屏广告是否开始全屏动画
    /**
     * Returned to the SDK by isSupportZoomOut(); nothing here sets it to true.
     */
    private var isSupportZoomOut = false


    /**
     * Minimum time in milliseconds the splash stays up when no ad arrives.
     */
    private var minSplashTimeWhenNoAD: Int = 2000
    private var fetchSplashADTime: Long = 0
    private var handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setContentView(R.layout.activity_splash_ad)
        initView()
    }

    fun initView() {
        container = findViewById(R.id.splash_container)
        // Refusing finishes the activity without saving alertStatus, so the dialog appears again
        // on the next launch.
        if (!SPRepository.INSTANCE.alertStatus) {
            PrivacyAlert.Builder(this)
                .setOnDisagreeListener {
                    it.dismiss()
                    finish()
                }.setOnAgreeListener {
                    MyApplication.INSTANCE.enableUmeng()
                    it.dismiss()
                    SPRepository.INSTANCE.alertStatus = true
                    checkPermission()
                }.create().show()
        } else {
            checkPermission()
        }
    }

    /**
     * 华为、应用宝渠道直接加载广告，无需检测权限
     */
    private fun checkPermission() {
        // The first two channel values skip the permission check. So do devices below Android M,
        // where permissions are granted at install time.
        when (AppInfoHelper.getChannelValue()) {
            ChannelValue.Huawei -> { // 华为
                fetchSplashAD(this, container, getPosId(), this, 0)
            }
            ChannelValue.YingYongBao -> { // 应用宝
                fetchSplashAD(this, container, getPosId(), this, 0)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                    checkAndRequestPermission()
                } else {
                    fetchSplashAD(this, container, getPosId(), this, 0)
                }
            }
        }
    }

    private fun checkAndRequestPermission() {
        // Cleared so that names from an earlier check do not pile up.
        notGrantPermissions.clear()
        val permission = mutableListOf<String>()
        //没有电话权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_PHONE_STATE)
            notGrantPermissions.add("电话")
        }

        //没有当前位置权限
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION)
            notGrantPermissions.add("位置")
        }

        //没有读写权限
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            notGrantPermissions.add("存储")
        }

        //没有读写权限
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            notGrantPermissions.add("存储")
        }

        // Everything is already granted, so the ad is fetched at once with fetchDelay 0.
        if (permission.size == 0) {
            fetchSplashAD(this, container, getPosId(), this, 0)
        } else {
            val needPermissions = permission.toTypedArray()
            LogUtils.d(TAG, "checkAndRequestPermission need ${needPermissions.contentToString()}")
            //请求权限
            ActivityCompat.requestPermissions(this, needPermissions, 1024)
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private fun fetchSplashAD(activity: Activity, adContainer: ViewGroup?,
                              posId: String = "",
                              adListener: SplashADListener, fetchDelay: Int) {
        // Start time that onNoAD uses to decide how long to wait.
        fetchSplashADTime = System.currentTimeMillis()
        splashAD = SplashAD(activity, posId, adListener, fetchDelay)
        if (loadAdOnly) {
            splashAD!!.fetchAdOnly()
        } else {
            splashAD!!.fetchAndShowIn(adContainer)
        }
    }

    private fun next() {
        // A dismiss while resumed leaves at once, because onResume already set canJump; a dismiss
        // while paused only sets canJump.
        if (canJump) {
            if (needStartDemoList) {
                LogUtils.d(TAG, "zoomOut isZoomOut:$isZoomOut")
                if (isZoomOut) {// 处理开屏广告放大功能
                    // Passes the ad, the container's first child and the decor view to
                    // SplashZoomOutManager before finishing; container must be non-null here.
                    SplashZoomOutManager.getInstance().setSplashInfo(splashAD, container!!.getChildAt(0), window.decorView)
                }
                startMainActivity()
            }
            this.finish()
            if (isZoomOut) { // 当开屏广告开始放大时，关闭activity不会触发跳转动画
                this.overridePendingTransition(0, 0)
            }
        } else {
            canJump = true
        }
    }

    override fun isSupportZoomOut(): Boolean {
        return isSupportZoomOut
    }

    override fun onADPresent() {
        LogUtils.d(TAG, "onADPresent")
    }

    override fun onADLoaded(expireTimestamp: Long) {
        LogUtils.d(TAG, "onADLoaded expireTimestamp = $expireTimestamp")
    }

    override fun onZoomOut() {
        LogUtils.d(TAG, "onZoomOut")
        isZoomOut = true
        // The zoom-out path goes through the same canJump gate as a normal dismissal.
        next()
    }

    override fun onADExposure() {
        LogUtils.d(TAG, "onADExposure")
    }

    override fun onADDismissed() {
        LogUtils.d(TAG, "onADDismissed")
        next()
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    override fun onResume() {
        super.onResume()
        // The order matters: next() runs on the old value before canJump is set to true, which
        // completes a move that was held back while paused.
        if (canJump) {
            next()
        }
        canJump = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Home is reported as handled; back and every other key get the default handling.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                super.onKeyDown(keyCode, event)
            } else {
                true
            }
        } else super.onKeyDown(keyCode, event)
    }

    override fun onNoAD(error: AdError?) {
        // Only applies in fetch-only mode when nothing is showing.
        if (loadAdOnly && !showingAd) {
            return
        }

        var launchPolicyMillis = System.currentTimeMillis() - fetchSplashADTime
        // The wait is either 0 or the full minimum, not the remaining time. For example, a failure
        // after 500 ms gives 500 ≤ 2000, so it waits 2000 ms; a failure after 2500 ms leaves at
        // once.
        launchPolicyMillis = if (launchPolicyMillis > minSplashTimeWhenNoAD) 0 else minSplashTimeWhenNoAD.toLong()
        // onDestroy removes this pending callback, so no launch happens after the activity is
        // destroyed.
        handler.postDelayed({
            if (needStartDemoList) {
                startMainActivity()
            }
            finish()
        }, launchPolicyMillis)
    }

    override fun onADClicked() {
        LogUtils.d(TAG, "onADClicked")
        EventHelper.eventUpload(this, "event_id_splash_ad_click")
    }

    override fun onADTick(millisUntilFinished: Long) {
        LogUtils.d(TAG, "onADTick $millisUntilFinished")
    }

    override fun onZoomOutPlayFinish() {
        LogUtils.d(TAG, "onZoomOutPlayFinish")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code, or any denial, shows the settings dialog.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, container, getPosId(), this, 0)
        } else {
            askUserToGoSettings()
        }
    }

    /**
     * An empty results array counts as all granted.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * 启动MainAllListActivity
     */
    private fun startMainActivity() {
        startActivity(Intent(this, MainAllListActivity::class.java))
    }

    private fun askUserToGoSettings() {
        val permissionName = StringBuilder()
        for (name in notGrantPermissions) {
            permissionName.append(name)
            permissionName.append(",")
        }
        // Drops the trailing separator, so {电话, 存储} becomes "电话,存储".
        if (permissionName.endsWith(",")) {
            permissionName.deleteCharAt(permissionName.length - 1)
        }
        AlertDialog.Builder(this)
            .setTitle("请您授权")
            .setMessage("应用需要的权限($permissionName)，请前往设置允许")
            .setPositiveButton("设置") { dialog, which ->
                openAppDetailsSettings()
                // Going to settings finishes the splash without showing an ad or opening the main
                // screen; Cancel opens the main screen instead.
                finish()
            }.setNegativeButton("取消") { dialog, which ->
                startMainActivity()
                finish()
            }.setCancelable(false).create().show()
    }

    /**
     * 调转到系统应用详情页
     */
    private fun openAppDetailsSettings() {
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        mIntent.data = Uri.fromParts("package", this.packageName, null)
        // Opens the system details page for this app's package name, using
        // REQUEST_WRITE_EXTERNAL_STORAGE as the request code.
        startActivityForResult(mIntent, REQUEST_WRITE_EXTERNAL_STORAGE)
    }

    private fun getPosId(): String {
        return "YOUR_SPLASH_AD_POS_ID"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the delayed launch posted by onNoAD if the activity goes away first.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

        const val TAG = "AdSplashActivity=="
        const val REQUEST_WRITE_EXTERNAL_STORAGE = 100

    }
}
