/*
 * Runs the in-app upgrade flow: checkUpdate fetches version info and, when the version comparison
 * is positive, shows a prompt whose accept button passes the download URL to showDialog, which
 * opens an UpgradeDialog and starts the download. The finished file is kept in downloadApk and
 * installed at once, or an install-permission request is started and onActivityResult installs the
 * stored file once permission is granted. onActivityResult reads context, so checkUpdate or
 * showDialog must have run before it.
 */
package com.cyrarix.phoneinfo.presenter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.cyrarix.phoneinfo.MainActivity
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.UpgradeBean
import com.cyrarix.phoneinfo.contract.MainContract
import com.cyrarix.phoneinfo.dialog.UpgradeDialog
import com.cyrarix.phoneinfo.ext.toast
import com.cyrarix.phoneinfo.utils.ResUtils
import com.cyrarix.phoneinfo.utils.SPRepository
import com.cyrarix.phoneinfo.utils.VersionHelper
import java.io.File

class MainPresenter(view : MainContract.View) : MainContract.Presenter(view) {

    private var context: Activity? = null
    private var upgradeDialog: UpgradeDialog? = null

    /**
     * Set by the download-finish callback so the install can resume after the permission screen
     * returns.
     */
    private var downloadApk: File? = null

    var mUpgradeBean: UpgradeBean? = null

    override fun checkUpdate(context: Activity) {
        this.context = context

        // alertStatus defaults to false, so no check happens until something sets it true.
        if (!SPRepository.INSTANCE.alertStatus) {
            return
        }

        // Check for updates at most once per hour
        val now = System.currentTimeMillis()
        // 1000 * 60 * 60 is 3,600,000 ms; a check stored 30 minutes ago gives 1,800,000, which is
        // not above that, so the method returns. The timestamp is written only when the user
        // answers the prompt.
        if (now - SPRepository.INSTANCE.lastUpdateCheckTime <= 1000 * 60 * 60) {
            return
        }

        VersionHelper.checkVersion { versionInfo ->
            mUpgradeBean = versionInfo
            mUpgradeBean?.also { info ->
                VersionHelper.compareVersion(info.version, VersionHelper.version)?.let {
                    if (it > 0) {
                        AlertDialog.Builder(context, R.style.AlertDialogCustom).setTitle("提示")
                            .setMessage(mUpgradeBean?.remark)
                            .setNegativeButton("暂不更新") { dialog: DialogInterface, _: Int ->
                                versionInfo.forceUpdate?.let {
                                    // A forced update closes the activity when the user declines;
                                    // when forceUpdate is null neither branch runs and no
                                    // timestamp is stored.
                                    if (it) {
                                        mView?.finishActivity()
                                    } else {
                                        SPRepository.INSTANCE.lastUpdateCheckTime = System.currentTimeMillis()
                                    }
                                }
                                dialog.dismiss()
                            }
                            .setPositiveButton("更新") { dialog: DialogInterface, _: Int ->
                                SPRepository.INSTANCE.lastUpdateCheckTime = System.currentTimeMillis()
                                showDialog(context, mUpgradeBean?.download)
                                dialog.dismiss()
                            }.show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Install permission request
            MainActivity.REQUEST_INSTALL_PERMISSION_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    VersionHelper.installApk(context, downloadApk)
                } else {
                    ResUtils.getString(R.string.install_permission_canceled)?.toast()
                }
            }

            // Package install request
            MainActivity.REQUEST_INSTALL_APK -> {
                if (resultCode != Activity.RESULT_OK) {
                    ResUtils.getString(R.string.install_apk_cancel)?.toast()
                }
            }
        }
    }

    fun showDialog(context: Activity, url: String?) {
        this.context = context
        if (url.isNullOrEmpty()) {
            return
        }

        // The dialog is created once per presenter; later calls while one exists do nothing, so no
        // second download starts.
        if (null == upgradeDialog) {
            upgradeDialog = UpgradeDialog(context)
            upgradeDialog?.setOnDownloadFinish {
                downloadApk = it
                if (VersionHelper.checkInstallPermission(context)) {
                    VersionHelper.installApk(context, it, MainActivity.REQUEST_INSTALL_APK)
                } else {
                    VersionHelper.requestInstallPermission(context, MainActivity.REQUEST_INSTALL_PERMISSION_CODE)
                }
            }
            upgradeDialog?.show()
            upgradeDialog?.startDownload(url)
        }
    }
}
