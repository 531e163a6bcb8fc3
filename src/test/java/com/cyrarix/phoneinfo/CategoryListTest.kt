/*
 * Robolectric tests for the host app's category lists, run against the server that StubServerRule
 * provides and reached through the Retrofit MaNongBaoService. Before each test the alert flag is
 * set and the list and utilities caches are emptied. Each test then opens MainActivity, picks a
 * drawer menu item and checks the page's rows, empty view, search box, cache, or the activity a
 * row click starts. Failure paths use stub.pointAtNothing, and some tests restore the live URL
 * through RetrofitManager.SERVER_PROPERTY before tapping the empty view to reload.
 */
package com.cyrarix.phoneinfo

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.base.BasePluginProxyActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.EmptyView
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import com.cyrarix.phoneinfo.module.list.ListInfoFragment
import com.cyrarix.phoneinfo.module.utilities.UtilitiesFragment
import com.cyrarix.phoneinfo.utils.HashHelper
import com.cyrarix.phoneinfo.utils.SPRepository
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AndroidJUnit4::class)
class CategoryListTest {

    @get:Rule
    val stub = StubServerRule()

    /**
     * This is a getter, so each use calls RetrofitManager.create again instead of reusing one
     * service.
     */
    private val api get() = RetrofitManager.create(MaNongBaoService::class.java)

    @Before
    fun clearCache() {
        // With the cached JSON empty, a page has nothing stored to show unless the test writes its
        // own cache first.
        SPRepository.INSTANCE.alertStatus = true
        SPRepository.INSTANCE.list_json = ""
        SPRepository.INSTANCE.utilities_json = ""
    }

    private fun openCategory(menuId: Int): Pair<MainActivity, View> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction runs the drawer item's handler. The category page is then taken
        // to be the last fragment, once some fragment other than PhoneInfoFragment has a view.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(menuId, 0)
        waitFor { activity.supportFragmentManager.fragments.any { it !is com.cyrarix.phoneinfo.module.phoneinfo.PhoneInfoFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.last()
        return activity to fragment.requireView()
    }

    private fun View.list() = findViewById<RecyclerView>(R.id.recyclerview)
    private fun View.emptyView() = findViewById<EmptyView>(R.id.emptyView)

    @Test
    fun listsTheServersItemsWithoutHiddenOnes() {
        // Fetching the list directly gives the expected rows. The served data must hold at least
        // one hidden item, or the filter check would prove nothing.
        val served = runBlocking { api.getListInfo() }.datalist!!
        val shown = served.filter { it.show }
        assertTrue(shown.size < served.size)
        val (activity, view) = openCategory(R.id.nav_list_info)
        assertTrue(activity.supportFragmentManager.fragments.last() is ListInfoFragment)
        waitFor { view.list().adapter?.itemCount == shown.size }
        waitFor { view.list().childCount > 0 }
        val firstRow = view.list().getChildAt(0).findViewById<android.widget.TextView>(R.id.item_jm_tv_title)
        assertEquals(shown.first().itemName, firstRow.text.toString())
        assertEquals(View.GONE, view.emptyView().visibility)
        // The answer is cached for the next start.
        assertTrue(SPRepository.INSTANCE.list_json.contains(shown.first().itemName))
    }

    @Test
    fun showsTheCacheWhenTheServerIsDown() {
        val cached = listOf(PluginActivityBean(itemName = "缓存一", show = true), PluginActivityBean(itemName = "缓存二", show = true))
        // Two visible items are cached as a ResultBean. With the server unreachable, the page must
        // show exactly these two and keep the empty view hidden.
        SPRepository.INSTANCE.list_json = Gson().toJson(ResultBean(0, cached))
        stub.pointAtNothing()
        val (_, view) = openCategory(R.id.nav_list_info)
        waitFor { view.list().adapter?.itemCount == 2 }
        waitFor { view.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(View.GONE, view.emptyView().visibility)
    }

    @Test
    fun emptyViewShowsAndItsRefreshReloads() {
        // The live URL is saved before the test points at nothing. It is restored through the
        // system property before the empty view is tapped to reload.
        val live = stub.url
        stub.pointAtNothing()
        val (_, view) = openCategory(R.id.nav_list_info)
        waitFor { view.emptyView().visibility == View.VISIBLE }
        assertEquals(0, view.list().adapter?.itemCount)
        System.setProperty(RetrofitManager.SERVER_PROPERTY, live)
        view.emptyView().performClick()
        waitFor { (view.list().adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, view.emptyView().visibility)
    }

    @Test
    fun searchNarrowsTheList() {
        val shown = runBlocking { api.getListInfo() }.datalist!!.filter { it.show }
        val (activity, view) = openCategory(R.id.nav_list_info)
        waitFor { view.list().adapter?.itemCount == shown.size }
        val key = "compose"
        activity.findViewById<EditText>(R.id.search_bar).setText(key)
        // Matching uses the lowercased searchKey containing the key. The key must match some rows
        // but not all of them, and clearing the box restores the full count.
        val expected = shown.count { it.searchKey.lowercase().contains(key) }
        assertTrue(expected in 1 until shown.size)
        // The count is checked right after setText, without waiting.
        assertEquals(expected, view.list().adapter?.itemCount)
        activity.findViewById<EditText>(R.id.search_bar).setText("")
        assertEquals(shown.size, view.list().adapter?.itemCount)
    }

    private fun clickItem(list: RecyclerView, itemName: String) {
        waitFor { list.childCount > 0 }
        // Scrolls to each position in turn, waits until its view holder exists, and compares the
        // title text. first throws if no row carries the name.
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); waitFor { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.widget.TextView>(R.id.item_jm_tv_title).text == itemName
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aNativeItemOpensItsModuleWithTheBean() {
        // The native item opens the keyboard module's MainActivity, and the bean passed as the
        // "data" extra must equal the served one.
        val item = runBlocking { api.getSensorInfo() }.datalist!!.first { it.className == "modules/keyboard_calc" }
        val (activity, view) = openCategory(R.id.nav_sensor_info)
        waitFor { view.list().adapter?.itemCount ?: 0 > 0 }
        clickItem(view.list(), item.itemName)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.cyrarix.keyboardheight.MainActivity", started.component?.className)
        assertEquals(item, started.getParcelableExtra<PluginActivityBean>("data"))
    }

    @Test
    fun aPluginItemIsDownloadedCheckedAndOpened() {
        val plugin = runBlocking { api.getUtilitiesInfo() }.datalist!!.first { it.type != "native" }
        val (activity, view) = openCategory(R.id.nav_untilities_info)
        assertTrue(activity.supportFragmentManager.fragments.last() is UtilitiesFragment)
        waitFor { view.list().adapter?.itemCount ?: 0 > 0 }
        clickItem(view.list(), plugin.itemName)
        // The plugin file is expected at filesDir plus the bean's pluginPath. Its hash must equal
        // the bean's hash, and the proxy activity must then be started.
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir.path + plugin.pluginPath)
        waitFor { file.exists() }
        assertEquals(plugin.hash, HashHelper.getHashCode(file.absolutePath))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(BasePluginProxyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theAiEntryListsItsDemosOnAHostWithoutItsNativeLibrary() {
        val (_, view) = openCategory(R.id.nav_ai_info)
        // The test passes once the AI list has any row.
        waitFor { (view.list().adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun theAiEntryShowsItsEmptyViewAndItsRefreshReloads() {
        // ai_json is not cleared before each test, so this test empties it itself to reach the
        // empty view.
        SPRepository.INSTANCE.ai_json = ""
        val live = stub.url
        stub.pointAtNothing()
        val (_, view) = openCategory(R.id.nav_ai_info)
        waitFor { view.emptyView().visibility == View.VISIBLE }
        System.setProperty(RetrofitManager.SERVER_PROPERTY, live)
        view.emptyView().performClick()
        waitFor { (view.list().adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, view.emptyView().visibility)
    }

    @Test
    fun aPluginItemWithTheServerUnreachableAndNoFileSaysSo() = pluginDownloadFailsAndSaysSo { stub.pointAtNothing(); it }

    @Test
    fun aPluginItemWhoseDownloadTheServerRefusesSaysSo() = pluginDownloadFailsAndSaysSo {
        // every path under this base, the list and the file alike, answers 404
        System.setProperty(RetrofitManager.SERVER_PROPERTY, stub.url + "refused/"); it
    }

    /**
     * The possibly changed bean is cached as the only utilities item, so the page shows a single
     * row. Clicking that row when no plugin file is present must produce the toast saying the
     * plugin has to be downloaded.
     */
    private fun pluginDownloadFailsAndSaysSo(change: (PluginActivityBean) -> PluginActivityBean) {
        val plugin = change(runBlocking { api.getUtilitiesInfo() }.datalist!!.first { it.type != "native" })
        SPRepository.INSTANCE.utilities_json = Gson().toJson(ResultBean(0, listOf(plugin)))
        val (_, view) = openCategory(R.id.nav_untilities_info)
        waitFor { view.list().adapter?.itemCount == 1 }
        clickItem(view.list(), plugin.itemName)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("首次启动需要联网下载插件", ShadowToast.getTextOfLatestToast())
    }
}
