/*
 * Robolectric tests for the other module's pages. Each test starts that module's MainActivity with
 * a PluginActivityBean whose pluginPath picks the page, then drives the page's views and checks
 * the toasts, dialogs, started activities and list contents. openPage builds the activity, runs it
 * to the visible state and idles the main looper. page returns the fragment that the nav host has
 * made primary, and toolbarIn searches a view tree for the page's PluginToolBar. Many steps idle
 * the main looper after a click or key so that posted work has run before the assertion reads the
 * views.
 */
package com.cyrarix.other

import android.app.Application
import android.content.Intent
import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.databinding.FragmentCalculatorBindingLandImpl
import com.cyrarix.other.ui.HtmlGetContentFragment
import com.cyrarix.other.ui.MultiCalendarFragment
import com.cyrarix.other.ui.RangeCalendarFragment
import com.cyrarix.other.ui.SimpleCalendarFragment
import com.cyrarix.other.ui.SoftInputSwitchFragment
import com.cyrarix.other.ui.SoftInputSwitchFragment2
import com.cyrarix.other.ui.calendar.BeautifulCalendarFragment
import com.cyrarix.other.ui.chatgpt.ChatGPTFragment
import com.cyrarix.other.ui.stock.StockSimulateFragment
import com.cyrarix.phoneinfo.common.WebViewActivity
import com.cyrarix.phoneinfo.waitFor
import org.robolectric.annotation.Config
import android.app.AlertDialog
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.other.ui.CollapsingToolBarLayoutFragment
import com.cyrarix.other.ui.DataBindingEditTextFragment
import com.cyrarix.other.ui.DataBindingFragment
import com.cyrarix.other.ui.DataBindingMultiListFragment
import com.cyrarix.other.ui.DragRecyclerViewFragment
import com.cyrarix.other.ui.calculator.CalculatorFragment
import com.cyrarix.other.ui.discord.DiscordFragment
import com.cyrarix.other.ui.wechat.WechatFragment
import com.cyrarix.other.adapter.MainAdapter
import com.cyrarix.other.adapter.getFloat
import com.cyrarix.other.adapter.setFloat
import com.cyrarix.other.bean.BannerItem
import com.cyrarix.other.bean.BannerItemListItem
import com.cyrarix.other.bean.MainBean
import com.cyrarix.other.databinding.OtherProviderBannerItemBinding
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.google.android.material.textfield.TextInputEditText
import com.youth.banner.Banner
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.databinding.ObservableArrayList
import com.cyrarix.other.utils.MyItemTouchCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Opens one page of the other module as the app does: other/MainActivity with the bean in "data". */
internal fun openPage(path: String): MainActivity {
    // The same path fills both itemName and pluginPath, which lets the first test compare the
    // toolbar title with the path. codeUrl is the value that the toolbar's right-top text must
    // later hand to WebViewActivity under KEY_URL.
    val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra("data", PluginActivityBean(itemName = path, pluginPath = path, className = "modules/other", codeUrl = "http://127.0.0.1/code"))
    // setup() runs the activity through create, start, post-create, resume and visible. Idling the
    // main looper afterwards runs the work posted during startup before the caller inspects the
    // views.
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/**
 * The cast fails if R.id.fragment does not hold a NavHostFragment. The !! throws when the host has
 * no primary navigation fragment yet.
 */
internal fun page(activity: MainActivity): Fragment {
    val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}

/**
 * Searches depth-first and in child order. It returns the view itself when it is a PluginToolBar,
 * otherwise the first match found among its children. It returns null for a non-group view or a
 * group with no match.
 */
private fun toolbarIn(view: View): PluginToolBar? = when (view) {
    is PluginToolBar -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { toolbarIn(view.getChildAt(it)) }
    else -> null
}

@RunWith(RobolectricTestRunner::class)
class OtherPagesTest {


    /**
     * Every entry opens a fresh activity. A page with a toolbar must show its path as the title,
     * start WebViewActivity with the bean's codeUrl from the right-top text, and finish the
     * activity from the back image.
     */
    @Test
    fun eachPageOpensFromItsPluginPathWithItsToolbar() {
        mapOf(
            "fragment_beautiful_calculator" to CalculatorFragment::class.java,
            "fragment_databinding" to DataBindingFragment::class.java,
            "fragment_mutli_list_databinding" to DataBindingMultiListFragment::class.java,
            "fragment_edittext_databinding" to DataBindingEditTextFragment::class.java,
            "drag_recyclerview" to DragRecyclerViewFragment::class.java,
            "fragment_collapsing_toolbar_layout" to CollapsingToolBarLayoutFragment::class.java,
            "fragment_wechat" to WechatFragment::class.java,
            "fragment_discord" to DiscordFragment::class.java,
            "simple_calendar" to SimpleCalendarFragment::class.java,
            "multi_calendar" to MultiCalendarFragment::class.java,
            "range_calendar" to RangeCalendarFragment::class.java,
            "fragment_beautiful_calendar" to BeautifulCalendarFragment::class.java,
            "softinput_switch_fragment" to SoftInputSwitchFragment::class.java,
            "softinput_switch_fragment2" to SoftInputSwitchFragment2::class.java,
            "html_get_content_fragment" to HtmlGetContentFragment::class.java,
            "fragment_chat_gpt" to ChatGPTFragment::class.java,
            "fragment_stock" to StockSimulateFragment::class.java,
        ).forEach { (path, cls) ->
            val activity = openPage(path)
            val fragment = page(activity)
            // Each assertion here takes the path as its message, so a failure names the page that
            // broke.
            assertEquals(path, cls, fragment.javaClass)
            val toolbar = toolbarIn(fragment.requireView())
            // These three pages have no toolbar in their layouts (system back only).
            if (path in setOf("fragment_beautiful_calculator", "fragment_beautiful_calendar", "html_get_content_fragment")) {
                assertNull(path, toolbar)
                return@forEach
            }
            // The title must equal the path that openPage placed in the bean.
            assertEquals(path, toolbar!!.title.toString())
            toolbar.rightTopTextView!!.performClick()
            // nextStartedActivity takes the intent off the application's queue, so each iteration
            // sees only the start caused by its own click. If nothing was started, the safe calls
            // make the class check fail before getStringExtra is reached.
            val web = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(path, WebViewActivity::class.java.name, web?.component?.className)
            assertEquals(path, "http://127.0.0.1/code", web.getStringExtra(WebViewActivity.KEY_URL))
            // On these pages the toolbar's back image ends the whole activity, so isFinishing must
            // be true right after the click.
            toolbar.findViewById<View>(R.id.imgBack).performClick()
            assertTrue(path, activity.isFinishing)
        }
    }

    @Test
    fun everyLayoutOfTheModuleMapperInflatesThroughDataBindingUtil() {
        val activity = openPage("fragment_edittext_databinding")
        // Reflection reads the generated mapper's private static table. Its keys are the layout
        // resource ids that the module's data binding knows, and the loop resolves each key back
        // to a layout name for messages.
        val lookup = com.cyrarix.other.DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // The expected count of 27 pins the number of data-binding layouts, so adding or removing
        // one such layout changes this number.
        assertEquals(27, lookup.size())
        for (i in 0 until lookup.size()) {
            val name = activity.resources.getResourceEntryName(lookup.keyAt(i))
            // Inflating with a throwaway FrameLayout parent and attachToRoot false gives the root
            // proper layout params without attaching it. A null binding would mean DataBindingUtil
            // does not recognise the layout.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, lookup.keyAt(i), FrameLayout(activity), false)
            assertNotNull(name, binding)
            // each view the Impl looks up by tag or id (its fields and its mboundViewN) is found; not the
            // calculator's containers (landscape only) nor discord's panes (they hold their own binding,
            // which mapBindings skips)
            (binding.javaClass.fields.toList() + binding.javaClass.declaredFields.filter { it.name.startsWith("mboundView") })
                .filter { View::class.java.isAssignableFrom(it.type) && it.name !in setOf("leftContainer", "rightContainer", "chatDialog", "daoTopicList", "memberList") }
                .forEach { assertNotNull("$name.${it.name}", it.apply { isAccessible = true }.get(binding)) }
        }
    }

    /**
     * The land qualifier makes resource lookup choose the landscape variant of the calculator
     * layout, so the binding found on the page's view must be the Land Impl class.
     */
    @Test
    @Config(qualifiers = "land")
    fun calculatorBindsItsLandscapeLayout() {
        val view = page(openPage("fragment_beautiful_calculator")).requireView()
        assertEquals(FragmentCalculatorBindingLandImpl::class.java, DataBindingUtil.getBinding<ViewDataBinding>(view)?.javaClass)
    }

    @Test
    fun unknownPathToastsAndCloses() {
        // A path that matches no page shows a toast and finishes the activity instead of showing a
        // fragment. The test checks both, using the latest toast's exact text.
        val activity = openPage("no_such_page")
        assertTrue(activity.isFinishing)
        assertEquals("请升级最新版本使用该功能", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The five keys type the expression 1+2x3 into the field.
     */
    @Test
    fun calculatorKeepsPrecedenceAndAcClears() {
        val activity = openPage("fragment_beautiful_calculator")
        val edit = activity.findViewById<EditText>(R.id.editSentence)
        val result = activity.findViewById<TextView>(R.id.result)
        // The keys the calculator's buttons send to the focused expression field (the test's key
        // map has no numpad, so '+' comes from KEYCODE_PLUS).
        for (code in listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PLUS, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_3)) {
            // Down and up are both dispatched so the field sees a full key press. The looper is
            // then idled so the result view has updated before the next key.
            edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("1+2x3", edit.text.toString())
        // The result already reads 7 before equals is pressed. The x is applied first (2x3 = 6,
        // then 1+6 = 7), so multiplication binds tighter than plus; a plain left-to-right reading
        // would give 9.
        assertEquals("7", result.text.toString())
        activity.findViewById<View>(R.id.equal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Equals replaces the expression in the field with its result.
        assertEquals("7", edit.text.toString())
        activity.findViewById<View>(R.id.clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // AC empties the expression field and the result view together.
        assertEquals("", edit.text.toString())
        assertEquals("", result.text.toString())
    }

    /**
     * Measures and lays out the list at exactly 1080 by 20000 pixels, so that many rows are bound
     * and attached as children at once. It then reads the first non-empty text of each attached
     * row in order.
     */
    private fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { firstText(list.getChildAt(it)) }
    }

    /**
     * A TextView returns its text even when empty. A group returns the first non-empty text among
     * its children, searched depth-first, or the empty string when none has text.
     */
    private fun firstText(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { firstText(view.getChildAt(it)) }.firstOrNull { it.isNotEmpty() } ?: ""
        else -> ""
    }

    @Test
    fun dataBindingListRefreshesAndDeletesOnLongPress() {
        val activity = openPage("fragment_databinding")
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The RecyclerView is found as a direct child of the refresh layout rather than by id.
        val list = (0 until refresh.childCount).map { refresh.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // The test waits for the first load to reach 20 items before reading titles.
        waitFor(10_000) { list.adapter?.itemCount == 20 }
        assertEquals("码农宝标题 0", titles(list).first())

        // A long press on the first row opens a dialog whose message names that row's title. Its
        // positive button deletes the row, so the count falls to 19 and title 1 moves to the top.
        list.getChildAt(0).performLongClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否删除 码农宝标题 0 项", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(19, list.adapter?.itemCount)
        assertEquals("码农宝标题 1", titles(list).first())

        // A second refresh fills the page again, numbered from 1.
        refresh.autoRefresh()
        waitFor(10_000) { list.adapter?.itemCount == 20 }
        // After the refresh the count is back to 20, and the last title ends in 20.
        assertEquals("码农宝标题 20", titles(list).last())
    }

    @Test
    fun editTextTypingUpdatesTheFieldAndTheButtonToastsIt() {
        // The page root's direct children are used by index: 1 is the input field, 2 the text
        // bound to it, and 3 the button. Reordering the layout breaks these indexes.
        val root = page(openPage("fragment_edittext_databinding")).requireView() as ViewGroup
        val views = (0 until root.childCount).map { root.getChildAt(it) }
        (views[1] as EditText).setText("码农宝")
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper has run, the two-way binding has copied the typed text into the bound
        // text view.
        assertEquals("码农宝", (views[2] as TextView).text.toString())
        // The button toasts the current bound text, so the toast must match what was typed.
        views[3].performClick()
        assertEquals("码农宝", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bannerShowsALaterListAndAFloatFieldKeepsWhatIsTyped() {
        val activity = openPage("fragment_edittext_databinding")
        val binding = DataBindingUtil.inflate<OtherProviderBannerItemBinding>(activity.layoutInflater, R.layout.other_provider_banner_item, FrameLayout(activity), false)
        val items = ObservableArrayList<BannerItemListItem>()
        // The model wraps an ObservableArrayList, so the binding observes the list itself. An item
        // added after the first execution still reaches the banner when pending bindings run
        // again, and realCount 1 shows it was taken up.
        binding.model = BannerItem(items)
        binding.executePendingBindings()
        items.add(BannerItemListItem(Color.RED, "码农宝", Color.WHITE))
        binding.executePendingBindings()
        assertEquals(1, ((binding.root as ViewGroup).getChildAt(0) as Banner<*, *>).adapter.realCount)

        val edit = TextInputEditText(activity)
        // Round-tripping the text through getFloat and setFloat must leave the field as typed.
        // "1." stays "1." rather than being rewritten as a formatted number, and an empty field
        // stays empty.
        for (typed in listOf("1.", "")) {
            edit.setText(typed)
            setFloat(edit, getFloat(edit)) // the two-way binding writing the value back
            assertEquals(typed, edit.text.toString())
        }
    }

    @Test
    fun multiListShowsBannerGridAndListThenLoadsMore() {
        val activity = openPage("fragment_mutli_list_databinding")
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val list = (0 until refresh.childCount).map { refresh.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        waitFor(10_000) { list.adapter?.itemCount == 16 } // banner, divider, grid, divider, 12 rows
        // Index 4 is the first plain list row, after the banner, divider, grid and divider.
        assertEquals("List Item 1", titles(list)[4])
        refresh.autoLoadMore()
        // Loading more adds 12 rows, taking the count from 16 to 28.
        waitFor(10_000) { list.adapter?.itemCount == 28 }
    }

    @Test
    fun dragSwapsTwoItemsAndSwipeRemovesOne() {
        val activity = openPage("drag_recyclerview")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The drag page starts with 20 items. The call to titles() that follows lays the list out,
        // so view holders exist for positions 0 and 1.
        assertEquals(20, list.adapter?.itemCount)
        titles(list)
        // A separate callback wrapping the same adapter is driven directly through onMove and
        // onSwiped, without a touch gesture.
        val callback = MyItemTouchCallback(list.adapter as MainAdapter)
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        // onMove swaps the first two entries of the adapter's mData.
        assertEquals(listOf("码农宝标题 1", "码农宝标题 0"), (list.adapter as MainAdapter).mData.take(2).map { it.title })
        // A swipe toward START removes the swiped item from the adapter.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.START)
        assertEquals(19, list.adapter?.itemCount)
    }

    @Test
    fun dragListDrawsColumnBarsInTheGapAndShowsAShorterList() {
        val activity = openPage("drag_recyclerview")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        titles(list)
        val rects = mutableListOf<Rect>()
        // This Canvas subclass records a copy of every Rect passed to drawRect, so the
        // decoration's onDraw can be checked without real drawing.
        list.getItemDecorationAt(0).onDraw(object : Canvas() {
            override fun drawRect(r: Rect, paint: Paint) { rects.add(Rect(r)) }
        }, list, RecyclerView.State())
        val second = list.getChildAt(1)
        // The decoration must draw a bar one pixel wide and the full height of the second child,
        // ending at that child's left edge, in the gap between the columns.
        assertTrue(rects.toString(), Rect(second.left - 1, second.top, second.left, second.bottom) in rects)

        (list.adapter as MainAdapter).setData(arrayListOf(MainBean("码农宝标题 a", "长按拖拽 a")))
        assertEquals(listOf("码农宝标题 a"), titles(list))
    }

    @Test
    fun wechatListTapToastsItsTitle() {
        val activity = openPage("fragment_wechat")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The page fills 50 items; titles() lays them out so that child 0 exists to be clicked.
        assertEquals(50, list.adapter?.itemCount)
        titles(list)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the first row toasts its title followed by " click", and titles are numbered
        // from 1.
        assertEquals("仿微信标题 1 click", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun discordTopicTapSetsTheChatTitle() {
        val activity = openPage("fragment_discord")
        // The panes follow the window's visibility, which the test's window does not report.
        activity.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        shadowOf(Looper.getMainLooper()).idle()
        // The chat pane's first text is the title of the selected topic, which is the first topic
        // of the first Dao by default.
        val chat = activity.findViewById<ViewGroup>(R.id.chat_dialog)
        assertEquals("Dao1-话题1", firstText(chat))
        // The topics list is the second RecyclerView among the children of dao_topic_list's first
        // child.
        val topics = activity.findViewById<ViewGroup>(R.id.dao_topic_list).let { all ->
            (0 until (all.getChildAt(0) as ViewGroup).childCount).map { (all.getChildAt(0) as ViewGroup).getChildAt(it) }
        }.filterIsInstance<RecyclerView>()[1]
        // a finger's tap: the touch goes through the window, to whatever pane lies on top there
        val at = IntArray(2).also { topics.getChildAt(2).getLocationInWindow(it) }
        // Down and up are dispatched 10 px inside the third row's window position. After idling,
        // the chat title must name the third topic.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10f, at[1] + 10f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Dao1-话题3", firstText(chat))
    }

    @Test
    fun discordMemberListEndsAtTheScreenEdge() {
        val activity = openPage("fragment_discord")
        val member = activity.findViewById<View>(R.id.member_list)
        // The member list is made visible, and its parent is measured and laid out again at its
        // current size. The pane's right edge must then equal the screen width, and its laid-out
        // width must equal its measured width.
        member.visibility = View.VISIBLE
        val group = member.parent as ViewGroup
        group.measure(View.MeasureSpec.makeMeasureSpec(group.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(group.height, View.MeasureSpec.EXACTLY))
        group.layout(group.left, group.top, group.right, group.bottom)
        assertEquals(DensityUtils.getScreenWidth(), member.right)
        assertEquals(member.measuredWidth, member.width)
    }
}
