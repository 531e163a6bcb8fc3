/*
 * Shows a searchable list of phone-info items parsed from a bundled JSON asset, opens a detail
 * screen when a row is tapped, and handles runtime permission requests made for a single row.
 * initView attaches the shared lazy adapter to the RecyclerView and registers this fragment as the
 * adapter's phoneInfoView, and initData then fills the master list and hands it to the adapter.
 * requestPhoneInfoPermission stores the permissions and row position that both result callbacks
 * later use. When every permission is granted, only that row is refreshed; when any is refused, a
 * dialog can send the user to the app's settings page, and the row is refreshed on return if the
 * permissions are now granted.
 */
package com.cyrarix.phoneinfo.module.phoneinfo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.utils.ResUtils
import com.cyrarix.module_plugin_base.widget.CustomDividerItemDecoration
import com.cyrarix.phoneinfo.MainActivity
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.adapter.PhoneInfoAdapter
import com.cyrarix.phoneinfo.beans.PhoneInfoItemBean
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.contract.MainContract
import com.cyrarix.phoneinfo.contract.PhoneInfoContract
import com.cyrarix.phoneinfo.utils.AssetHelper
import com.cyrarix.phoneinfo.utils.AuthorityHelper
import java.util.Locale

class PhoneInfoFragment(needDelay: Boolean = true) : BaseFragment(
    needDelay
), PhoneInfoContract.View {

    companion object {

        /**
         * The same code is used for the permission request and for the settings screen launched by
         * goSettings, so both onRequestPermissionsResult and onActivityResult match on it.
         */
        const val REQUEST_PERMISSION = 100

        const val TAG = "PhoneInfoFragment"
    }

    private var mMainView: MainContract.View? = null

    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Holds the full unfiltered data; search results are new lists built from it, so clearing the
     * search can always restore every item.
     */
    private val list = ArrayList<PhoneInfoItemBean>()
    private val adapter by lazy { PhoneInfoAdapter() }

    private var mainActivity: MainActivity? = null
    /**
     * Only the most recent request is remembered; a second request before the first resolves
     * overwrites both this and changePosition.
     */
    private var lastPermissions: Array<String>? = null
    private var changePosition = 0

    override fun resouceId(): Int {
        return R.layout.fragment_phone_info
    }

    fun setMainView(mainView: MainContract.View): PhoneInfoFragment {
        mMainView = mainView
        return this
    }

    override fun initData() {
        val assetText = AssetHelper.getAssetText("list_type/phone_info_list.json")
        val resultBean: ResultBean<PhoneInfoItemBean> = Gson().fromJson(assetText,  object : TypeToken<ResultBean<PhoneInfoItemBean>>() {
        }.type)
        val data = resultBean.datalist
        // If the asset has no datalist, the list keeps its previous contents, but the adapter and
        // progress bar are still updated.
        data?.let {
            list.clear()
            list.addAll(it)
        }
        adapter.setData(list)
        progressBar?.visibility = View.GONE
    }

    override fun initEvent() {
        adapter.onItemClickListener = { itemBean ->
            mMainView?.hideKeyBoard()
            DetailActivity.startPhoneInfoDetail(context, itemBean)
        }
    }

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        progressBar = view?.findViewById(R.id.progressBar)
        updateTitle()
        // The adapter, layout manager and divider are wired only while the fragment is attached to
        // an activity.
        if (activity != null) {
            adapter.phoneInfoView = this
            recyclerView?.run {
                layoutManager = LinearLayoutManager(this@PhoneInfoFragment.context)
                addItemDecoration(
                    CustomDividerItemDecoration(
                        this@PhoneInfoFragment.context, DividerItemDecoration.VERTICAL)
                        .setMarginStart(this@PhoneInfoFragment.resources.getDimensionPixelOffset(R.dimen.divider_margin_start))
                )
                adapter = this@PhoneInfoFragment.adapter
            }
        }
    }

    override fun updateTitle() {
        mainActivity?.supportActionBar?.setTitle(getString(R.string.nav_phone_title))
    }

    override fun onSearchListener(key: String?) {
        if (!key.isNullOrEmpty()) {
            // Case-insensitive substring match, so key "imei" matches a searchKey of "Device
            // IMEI"; every item needs a non-null searchKey.
            val filter: List<PhoneInfoItemBean> =
                list.filter { it.searchKey!!.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault())) }
            adapter.setData(filter)
        } else {
            adapter.setData(list)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity or null; mainActivity is later used to set the
        // action-bar title.
        mainActivity = activity as MainActivity?
    }

    override fun hasPermission(permission: String): Boolean? {
        // Without a context the permission counts as not granted.
        val ctx = context ?: return false
        return ActivityCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPhoneInfoPermission(permissions: Array<String>, adapterPosition: Int) {
        lastPermissions = permissions
        changePosition = adapterPosition
        requestPermissions(permissions, REQUEST_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults also counts as all granted, so the row is refreshed.
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                adapter.notifyItemChanged(changePosition)
            } else {
                var needPermissionStr = ""
                var checkToast = false
                // Collects the display names of refused permissions, so two refusals give "【A】【B】"
                // for the dialog text.
                for ((index, str) in permissions.withIndex()) {
                    // A permission the user granted needs no settings page.
                    if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) continue
                    activity?.let {
                        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(it, str)
                        LogUtils.d(TAG, "$str $shouldShowRationale")
                        // A refused permission without a rationale means the system will not ask
                        // again, so only the settings page can grant it.
                        if (!shouldShowRationale) {
                            // 勾选了不再提示并且拒绝权限
                            checkToast = true
                        }
                    }

                    val authorityName = AuthorityHelper.getAuthorityName(str)
                    needPermissionStr += "【${authorityName}】"
                }
                // The dialog appears only if at least one refused permission can no longer be
                // requested; otherwise nothing is shown.
                if (checkToast) {
                    context?.let { ctx ->
                        AlertDialog.Builder(ctx, R.style.MyAlertDialogStyle)
                            .setTitle("提示")
                            .setMessage(String.format("需要开启%s权限", needPermissionStr))
                            .setPositiveButton(
                                "前往"
                            ) { dialog, which -> goSettings() }
                            .setNegativeButton("取消", null).create().show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PERMISSION) {
            // On return from settings, every stored permission is checked again, and the row is
            // refreshed only if none is still missing.
            lastPermissions?.let { permissions ->
                var allGranted = true
                permissions.forEach {
                    if (hasPermission(it) == false) {
                        allGranted = false
                    }
                }
                if (allGranted) {
                    adapter.notifyItemChanged(changePosition)
                }
            }
        }
    }

    private fun goSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val resContext = ResUtils.context
        intent.data = Uri.fromParts("package", resContext?.packageName, null)
        try {
            // Launched for a result with REQUEST_PERMISSION so that onActivityResult can recheck
            // the permissions; if no activity can open the intent, the error is printed and
            // nothing else happens.
            startActivityForResult(intent, REQUEST_PERMISSION)
        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

}
