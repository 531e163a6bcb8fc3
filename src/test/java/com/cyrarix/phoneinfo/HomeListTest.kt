/*
 * Drives the home list, splash, ad loader and search screens under Robolectric against the local
 * StubServer that StubServerRule starts for each test and points RetrofitManager at. served()
 * fetches the same list the screens load, so each test compares the UI with what the server
 * returned. openHome builds MainAllListActivity and waits, pumping the main looper, until its view
 * model has items, the spinner is off and the tab RecyclerView has laid-out children. Tab clicks
 * and MotionLayout drawing rely on that order.
 */
package com.cyrarix.phoneinfo

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.widget.EmptyView
import com.cyrarix.phoneinfo.beans.CacheBean
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.http.MaNongBaoService
import com.cyrarix.phoneinfo.http.RetrofitManager
import com.cyrarix.phoneinfo.module.SearchActivity
import com.cyrarix.phoneinfo.module.phoneinfo.DetailActivity
import com.cyrarix.phoneinfo.viewmodel.MainAllListViewModel
import com.cyrarix.module_plugin_base.utils.SPRepository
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

@RunWith(AndroidJUnit4::class)
class HomeListTest {

    /**
     * Starts a fresh server on a free port before each test and stops it after, so served() and
     * the activities reach the same instance.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * Sets alertStatus to true and replaces any main_data left by an earlier test, so an old cache
     * cannot stand in for the server answer.
     */
    @Before
    fun clearCache() {
        SPRepository.INSTANCE.alertStatus = true
        SPRepository.INSTANCE.main_data = ""
    }

    /**
     * Calls getAllList synchronously on the test thread; the !! fails the test at once if the
     * answer has no datalist.
     */
    private fun served() = runBlocking { RetrofitManager.create(MaNongBaoService::class.java).getAllList() }.datalist!!

    private fun openHome(): Pair<MainAllListActivity, MainAllListViewModel> {
        val activity = Robolectric.buildActivity(MainAllListActivity::class.java).setup().get()
        val vm = activity.binding!!.vm!!
        waitFor { vm.itemlist.isNotEmpty() && !vm.showProgress.get() }
        // The second wait matters because tab clicks need child views and drawing the MotionLayout
        // needs a non-zero size.
        waitFor { activity.findViewById<RecyclerView>(R.id.tablist).childCount > 0 }
        return activity to vm
    }

    @Test
    fun splashGoesHomeAfterTheAdIsDismissed() {
        // All four permissions are granted before the splash is built, so it finds them already
        // held when it starts.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(AdSplashActivity::class.java).setup().get()
        // The ad view must first be added to splash_container, then the splash must finish;
        // nextStartedActivity then yields the activity it started.
        waitFor { splash.findViewById<android.view.ViewGroup>(R.id.splash_container).childCount > 0 }
        waitFor { splash.isFinishing }
        assertEquals(MainAllListActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun homeListsTheCatalogueGroupedWithOneTabPerGroup() {
        val served = served()
        val (activity, vm) = openHome()
        // distinct keeps first-seen order, so groups A, A, B, C, C give tabs A, B, C; the tab
        // names must match in that exact order.
        val groups = served.map { it.groupName }.distinct()
        assertEquals(groups, vm.tablist.map { it.name })
        assertEquals(served.size, vm.itemlist.size)
        assertEquals(groups.size, activity.findViewById<RecyclerView>(R.id.tablist).adapter?.itemCount)
        assertEquals(served.size, activity.findViewById<RecyclerView>(R.id.itemlist).adapter?.itemCount)
        // Only the first item of each group starts a group.
        assertEquals(groups.size, vm.itemlist.count { it.shouldShowGroupName })
        // After loading, the first tab is the selected one.
        assertEquals(true, vm.tablist.first().selected?.get())
    }

    @Test
    fun anUnexpiredEmptyCacheEndsTheSpinner() {
        val empty = ResultBean(0, listOf<PluginActivityBean>())
        // The list is encoded twice: ResultBean becomes a JSON string, which CacheBean wraps with
        // an expiry one minute ahead, and that is encoded again into main_data.
        SPRepository.INSTANCE.main_data = Gson().toJson(CacheBean(System.currentTimeMillis() + 60000, Gson().toJson(empty)))
        val vm = Robolectric.buildActivity(MainAllListActivity::class.java).setup().get().binding!!.vm!!
        waitFor { !vm.showProgress.get() }
        assertTrue(vm.showEmpty.get())
    }

    @Test
    fun aSecondAdLoadShowsTheNewAd() {
        val container = FrameLayout(ApplicationProvider.getApplicationContext())
        val loader = ADLoaderImpl()
        loader.load(container)
        // A load counts as done when the view it put at index 0 has exactly one child of its own.
        waitFor { (container.getChildAt(0) as? ViewGroup)?.childCount == 1 }
        val first = container.getChildAt(0)
        // The second load must replace the first view, not add one beside it: the container still
        // holds one child, a different object by identity, which is then filled in turn.
        loader.load(container)
        waitFor { container.childCount == 1 && container.getChildAt(0) !== first }
        waitFor { (container.getChildAt(0) as ViewGroup).childCount == 1 }
    }

    @Test
    fun aTabTapScrollsToItsGroup() {
        val (activity, vm) = openHome()
        val tabs = activity.findViewById<RecyclerView>(R.id.tablist)
        // Index 2 is the third tab, so the served data needs at least three groups; the item list
        // must scroll until that group's first item is the first visible row.
        tabs.getChildAt(2).performClick()
        val group = vm.tablist[2].name
        val first = vm.itemlist.indexOfFirst { it.groupName == group }
        waitFor { (activity.findViewById<RecyclerView>(R.id.itemlist).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == first }
        assertEquals(true, vm.tablist[2].selected?.get())
        assertEquals(false, vm.tablist[0].selected?.get())
    }

    /** MotionLayout advances while it draws, timed by the real clock: draw frames as a screen would. */
    private fun MotionLayout.drawUntil(progress: Float) {
        // The bitmap takes the layout's current size, so the layout must already be measured;
        // createBitmap rejects a zero width or height.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888))
        val deadline = System.currentTimeMillis() + 20000
        // Progress is compared exactly with the target; each pass draws one frame and sleeps about
        // 16 ms, and after 20 seconds the assertion below reports the last progress reached.
        while (this.progress != progress && System.currentTimeMillis() < deadline) {
            draw(canvas)
            Thread.sleep(16)
        }
        assertEquals(progress, this.progress)
    }

    @Test
    fun theDropDownOpensAndPicksAGroup() {
        val (activity, vm) = openHome()
        // The tap flips dropDown at once, while the MotionLayout only moves as frames are drawn,
        // so drawUntil(1f) runs before the grid is checked.
        activity.findViewById<View>(R.id.tabRightDropdown).performClick()
        assertTrue(vm.dropDown.get())
        val motion = activity.findViewById<View>(R.id.tabBar).parent as MotionLayout
        waitFor { activity.findViewById<View>(R.id.arrowUp).visibility == View.VISIBLE }
        motion.drawUntil(1f)
        val grid = activity.findViewById<RecyclerView>(R.id.tablistDropDown)
        waitFor { grid.childCount == vm.tablist.size }
        assertEquals(View.VISIBLE, grid.visibility)
        val last = vm.tablist.size - 1
        // Picking the last entry closes the drop-down at once; drawUntil(0f) then plays the
        // transition back.
        grid.getChildAt(last).performClick()
        assertTrue(!vm.dropDown.get())
        waitFor { activity.findViewById<View>(R.id.arrowUp).visibility == View.GONE }
        motion.drawUntil(0f)
        assertEquals(true, vm.tablist[last].selected?.get())
        val first = vm.itemlist.indexOfFirst { it.groupName == vm.tablist[last].name }
        // The item list is asked to scroll to the picked group's first item.
        assertEquals(first, vm.itemListScrollToPosition.get())
    }

    private fun openSearch(): SearchActivity {
        // putParcelableArrayListExtra needs an ArrayList, so the served list is copied into one
        // and passed under intent_data.
        val items = ArrayList<PluginActivityBean>(served())
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java)
            .putParcelableArrayListExtra(SearchActivity.intent_data, items)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun searchFiltersAndOpensAResult() {
        val served = served()
        val search = openSearch()
        val key = served.first().searchKey.split(" ").first()
        search.findViewById<AppCompatEditText>(R.id.searchEdit).setText(key)
        val results = search.findViewById<RecyclerView>(R.id.recyclerview)
        val expected = served.count { it.searchKey.contains(key) }
        // The key must match at least one item but not all of them, so the result shows that the
        // list was narrowed.
        assertTrue(expected in 1 until served.size)
        waitFor { results.adapter?.itemCount == expected && results.childCount > 0 }
        // The first result is the first served item, so the filter keeps the served order.
        assertEquals(served.first().itemName, (results.getChildAt(0) as TextView).text.toString())
        results.getChildAt(0).performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }

    @Test
    fun noMatchShowsTheNotFoundText() {
        val search = openSearch()
        search.findViewById<AppCompatEditText>(R.id.searchEdit).setText("zzz无此项")
        val root = search.findViewById<android.view.ViewGroup>(R.id.recyclerview).parent as android.view.ViewGroup
        // The EmptyView is looked up among the recycler's siblings; single() fails unless there is
        // exactly one.
        val empty = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<EmptyView>().single()
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(0, search.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount)
        // The message quotes the typed text back inside double quotes.
        assertEquals("没有找到与\"zzz无此项\"相关的内容", empty.txtRefresh?.text.toString())
    }
}
