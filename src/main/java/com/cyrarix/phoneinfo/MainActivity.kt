/*
 * Hosts a drawer-driven screen that swaps a fixed set of lazily built fragments in one container,
 * with a toolbar that a search bar can temporarily replace. Drawer selections pass through
 * checkSystemVersion and then switchFragment, which hides the current fragment and shows or adds
 * the target. mCurrentFragment is the shared state that decides which fragment receives search
 * keywords. Back presses unwind search mode first, then the open drawer, then fall back to the
 * default. Update checks and activity results are handed to MainPresenter.
 */
package com.cyrarix.phoneinfo

import android.content.Intent
import android.os.Bundle
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.widget.SearchBar
import com.cyrarix.phoneinfo.contract.MainContract
import com.cyrarix.phoneinfo.dialog.PrivacyAlert
import com.cyrarix.phoneinfo.ext.toast
import com.cyrarix.phoneinfo.module.AboutActivity
import com.cyrarix.phoneinfo.module.ai.AiFragment
import com.cyrarix.phoneinfo.module.algorithm.AlgorithmFragment
import com.cyrarix.phoneinfo.module.animation.AnimationInfoFragment
import com.cyrarix.phoneinfo.module.container.ContainerInfoFragment
import com.cyrarix.phoneinfo.module.dialog.DialogInfoFragment
import com.cyrarix.phoneinfo.module.figure.FigureFragment
import com.cyrarix.phoneinfo.module.flip.FlipInfoFragment
import com.cyrarix.phoneinfo.module.list.ListInfoFragment
import com.cyrarix.phoneinfo.module.media.MediaFragment
import com.cyrarix.phoneinfo.module.network.NetworkFragment
import com.cyrarix.phoneinfo.module.phoneinfo.PhoneInfoFragment
import com.cyrarix.phoneinfo.module.sensor.SensorFragment
import com.cyrarix.phoneinfo.module.utilities.UtilitiesFragment
import com.cyrarix.phoneinfo.presenter.MainPresenter
import com.cyrarix.phoneinfo.utils.EventHelper
import com.cyrarix.phoneinfo.utils.SPRepository

class MainActivity : BaseActivity(), MainContract.View {

    private var drawer_layout: DrawerLayout? = null
    private var toolbar: Toolbar? = null

    private var searchbar: SearchBar? = null
    private var nav_view: NavigationView? = null
    /**
     * Null until the first switchFragment call; it holds the fragment now on screen, which is also
     * the one that gets search keywords.
     */
    private var mCurrentFragment : BaseFragment? = null

    /**
     * Lazy, so the presenter is only built when initData or onActivityResult first touches it.
     */
    private val mPresenter: MainPresenter by lazy { MainPresenter(this) }

    /**
     * Each fragment is built once, on first access, and the result of the chained setMainView call
     * is what gets stored. Later menu picks reuse that same instance, which is what lets
     * switchFragment test isAdded and identity.
     */
    internal val mPhoneInfoFragment: PhoneInfoFragment by lazy { PhoneInfoFragment(true).setMainView(this) }
    internal val mListInfoFragment: ListInfoFragment by lazy { ListInfoFragment(true).setMainView(this) }

    internal val mContainerInfoFragment: ContainerInfoFragment by lazy { ContainerInfoFragment(true).setMainView(this) }
    internal val mDialogInfoFragment: DialogInfoFragment by lazy { DialogInfoFragment(true).setMainView(this) }
    internal val mAnimationInfoFragment: AnimationInfoFragment by lazy { AnimationInfoFragment(true).setMainView(this) }
    internal val mFlipInfoFragment: FlipInfoFragment by lazy { FlipInfoFragment(true).setMainView(this) }
    internal val mFigureFragment : FigureFragment by lazy { FigureFragment(true).setMainView(this) }
    internal val mAlgorithmFragment : AlgorithmFragment by lazy { AlgorithmFragment(true).setMainView(this) }
    internal val mMediaFragment : MediaFragment by lazy { MediaFragment(true).setMainView(this) }
    internal val mSensorFragment : SensorFragment by lazy { SensorFragment(true).setMainView(this) }
    internal val mNetworkFragment : NetworkFragment by lazy { NetworkFragment(true).setMainView(this) }
    internal val mAiFragment : AiFragment by lazy { AiFragment(true).setMainView(this) }
    internal val mUtilitiesFragment : UtilitiesFragment by lazy { UtilitiesFragment(true).setMainView(this) }

    override fun resouceId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        drawer_layout = findViewById(R.id.drawer_layout)

        searchbar = findViewById(R.id.searchbar)
        toolbar = findViewById(R.id.toolbar)
        nav_view = findViewById(R.id.nav_view)
        // This must run before the supportActionBar calls below; without it supportActionBar is
        // null and the ?. calls silently do nothing.
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle("设备信息代码查看")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Privacy prompt until the user has agreed once; disagreeing closes the app
        if (!SPRepository.INSTANCE.alertStatus) {
            // show() does not block, so the switchFragment call below still runs and the first
            // fragment is added behind the dialog.
            PrivacyAlert.Builder(this).setOnDisagreeListener {dialog ->
                    dialog.dismiss()
                    finish()
                }.setOnAgreeListener {dialog ->
                    dialog.dismiss()
                    // Persisting true makes the privacy check skip this dialog on every later
                    // launch.
                    SPRepository.INSTANCE.alertStatus = true
                }.create().show()
        }
        // mCurrentFragment is still null here, so this adds the phone-info fragment to the
        // container rather than showing it.
        switchFragment(mPhoneInfoFragment)
    }

    override fun initData() {
        mPresenter.checkUpdate(this)
    }

    override fun initEvent() {
        // The drawer closes before the branch, so it also closes when the version check rejects
        // the pick. Returning true tells NavigationView to mark the item as selected.
        nav_view?.setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener {

            closeDrawer()
            when (it.itemId) {
                R.id.nav_phone_info -> switchFragment(mPhoneInfoFragment)
                // Every entry except phone info is gated by checkSystemVersion, so on older
                // systems only the first screen can be reached.
                R.id.nav_list_info -> checkSystemVersion { switchFragment(mListInfoFragment) }
                R.id.nav_container_info -> checkSystemVersion { switchFragment(mContainerInfoFragment) }
                R.id.nav_dialog_info -> checkSystemVersion { switchFragment(mDialogInfoFragment) }
                R.id.nav_animation_info -> checkSystemVersion { switchFragment(mAnimationInfoFragment) }
                R.id.nav_flip_info -> checkSystemVersion { switchFragment(mFlipInfoFragment) }
                R.id.nav_figure_info -> checkSystemVersion { switchFragment(mFigureFragment) }

                R.id.nav_algorithm_info -> checkSystemVersion { switchFragment(mAlgorithmFragment) }
                R.id.nav_media_info -> checkSystemVersion { switchFragment(mMediaFragment) }
                R.id.nav_sensor_info -> checkSystemVersion { switchFragment(mSensorFragment) }
                R.id.nav_network_info -> checkSystemVersion { switchFragment(mNetworkFragment) }
                R.id.nav_ai_info -> checkSystemVersion { switchFragment(mAiFragment) }
                R.id.nav_untilities_info -> checkSystemVersion { switchFragment(mUtilitiesFragment) }
            }
            true
        })
        // Cancel restores the toolbar and hides the search bar, the same end state as pressing
        // back in search mode.
        this.searchbar?.setOnCancelClickListener {
            toolbar?.visibility = View.VISIBLE
            hideSearchBar()
        }
        // Keywords go to whichever fragment is current; before any fragment is set they are
        // dropped.
        this.searchbar?.setOnSearchListener { keyword ->
            mCurrentFragment?.onSearchListener(keyword)
        }

        // The header lookup may yield null through nav_view?., which is why the block uses this?.
        nav_view?.getHeaderView(0).apply {
            this?.findViewById<View>(R.id.imgAbout)?.setOnClickListener {
                startActivity(Intent(this@MainActivity, AboutActivity::class.java))
            }
        }

    }

    /**
     * The callback runs only on API 24 (N) or higher. For example, with SDK_INT 23 a toast saying
     * the feature needs 7.0 or later appears and no switch happens.
     */
    internal fun checkSystemVersion(callback: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callback.invoke()
        } else {
            toast("该功能仅支持 7.0 以上系统")
        }
    }

    /**
     * Uses hide/show instead of replace, so each fragment keeps its view and state while off
     * screen. Example: with phone info current and list not yet added, phone info is hidden, list
     * is added to R.id.container and becomes current. Picking list again changes nothing and
     * commits an empty transaction. updateTitle is called only on the show path, not when a
     * fragment is first added.
     */
    internal fun switchFragment(targetFragment: BaseFragment) {

        val transaction = supportFragmentManager.beginTransaction()
        if (mCurrentFragment != targetFragment) {
            mCurrentFragment?.let {
                transaction.hide(it)
            }
            if (targetFragment.isAdded) {
                transaction.show(targetFragment)
                targetFragment.updateTitle()
            } else {
                transaction.add(R.id.container, targetFragment)
            }
            mCurrentFragment = targetFragment
        }
        // Unlike commit(), this does not throw if the activity state was already saved; the change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun openDrawer() {
        drawer_layout?.openDrawer(GravityCompat.START)
    }

    internal fun closeDrawer() {
        drawer_layout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Comparing with true turns a missing drawer (null) into false.
     */
    private fun isDrawerOpen() = drawer_layout?.isDrawerOpen(GravityCompat.START) == true

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Search mode swaps the toolbar for the search bar; the toolbar stays GONE until
            // cancel or back restores it.
            R.id.menu_item_search -> {
                showSearchBar()
                hideTitleBar()
            }
            // The home button, enabled as up in initView, opens the drawer instead of navigating
            // up.
            android.R.id.home -> {
                openDrawer()
            }
        }
        // The superclass result is returned even when an item was handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Search mode has no flag of its own; it is defined solely by the search bar's visibility.
     */
    private fun isSearchMode() = searchbar?.visibility == View.VISIBLE


    /**
     * The order matters: search mode is left first, then the drawer is closed. Only when neither
     * is active does back finish or pop as usual.
     */
    override fun onBackPressed() {
        if (isSearchMode()) {
            hideSearchBar()
            showTitleBar()
        } else if (isDrawerOpen()) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    private fun showTitleBar() {
        this.toolbar?.visibility = View.VISIBLE
    }

    private fun hideTitleBar() {
        this.toolbar?.visibility = View.GONE
    }

    private fun showSearchBar() {

        searchbar?.visibility = View.VISIBLE
        this.searchbar?.showKeyBoard()
        EventHelper.eventUpload(this, "event_id_search")
    }

    private fun hideSearchBar() {
        searchbar?.visibility = View.GONE
        // Clearing the text means the next search starts with an empty field.
        searchbar?.mSearchBar?.setText("")
        hideKeyBoard()
    }

    /**
     * Keyboard hiding for this screen means hiding the search bar's keyboard.
     */
    override fun hideKeyBoard() {
        searchbar?.hideKeyBoard()
    }

    /**
     * Lets the presenter close this activity through the contract view.
     */
    override fun finishActivity() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the presenter after the superclass has seen them.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val REQUEST_INSTALL_PERMISSION_CODE = 101
        const val REQUEST_INSTALL_APK = 102
    }
}
