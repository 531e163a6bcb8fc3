/*
 * Tests the device info list of PhoneInfoFragment inside MainActivity, a row that needs a
 * permission, and DetailActivity with its share menu. rows forces a layout of the RecyclerView and
 * reads the title and value of each child, so only rows that fit in 1080 by 1920 are seen. search
 * filters through onSearchListener and waits until a single row with a value is left. start waits
 * for the first row's value, because values fill in after the rows appear.
 */
package com.cyrarix.phoneinfo.module.phoneinfo

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.phoneinfo.MainActivity
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.module.phoneinfo.controller.DeviceIdController
import com.cyrarix.phoneinfo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class PhoneInfoTest {

    /**
     * Fails unless exactly one PhoneInfoFragment is attached.
     */
    private fun fragmentOf(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PhoneInfoFragment>().single()

    /** Title and value of each row on screen. */
    private fun rows(activity: MainActivity): List<Pair<String, String>> {
        val list = fragmentOf(activity).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // measure(0, 0) passes UNSPECIFIED specs, and the layout at 1080 by 1920 makes the
        // RecyclerView create and bind its children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.item_jm_tv_title).text.toString() to
                it.findViewById<TextView>(R.id.item_jm_tv_desc).text.toString()
        }
    }

    private fun search(activity: MainActivity, key: String): Pair<String, String> {
        fragmentOf(activity).onSearchListener(key)
        // Rows are read right after the filter call, so they can be compared with the final row.
        val whileLoading = rows(activity)
        // Done when exactly one row remains and its value is filled in.
        waitFor { rows(activity).size == 1 && rows(activity)[0].second.isNotEmpty() }
        val row = rows(activity).single()
        // a rebound row shows no other row's value while its own loads
        assertTrue(whileLoading.filter { it.first == row.first }.all { it.second in listOf("", row.second) })
        return row
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { rows(activity).firstOrNull()?.second?.isNotEmpty() == true }
        return activity
    }

    @Test
    fun rowsShowWhatTheDeviceReportsAndSearchNarrowsThem() {
        val activity = start()
        // The unfiltered list starts with the brand row.
        assertEquals("设备品牌" to Build.BRAND, rows(activity).first())
        // The lowercase key sdk_int finds the row whose title contains SDK_INT.
        assertEquals("系统版本 SDK_INT" to Build.VERSION.SDK_INT.toString(), search(activity, "sdk_int"))
        assertEquals("设备型号" to Build.MODEL, search(activity, "型号"))
        // An empty key brings back the full list.
        fragmentOf(activity).onSearchListener("")
        waitFor { rows(activity).size > 1 }
        assertTrue(rows(activity).size > 1)
    }

    @Test
    fun idsTheSystemRefusesDespiteThePermissionShowNA() {
        // from Android 10 on, the system refuses these ids to an ordinary app that holds the permission
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The permission is granted, but the shadow TelephonyManager is told the permission is
        // missing; DeviceIdController then gives an empty value and the row shows N/A.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        assertEquals("", DeviceIdController().value)
        assertEquals("Sim 序列号" to "N/A", search(start(), "SimSerial"))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun anXxhdpiScreenUsesDrawableXxhdpi() {
        assertEquals("对应Drawable" to "drawable-xxhdpi", search(start(), "DrawableDpi"))
    }

    @Test
    fun permissionRowAsksThenShowsItsValue() {
        val activity = start()
        // Before the permission is held, the slot count row shows a tap prompt instead of a value.
        assertEquals("设备卡槽数" to "点击查看", search(activity, "卡槽"))
        val list = fragmentOf(activity).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Tapping the value view asks for READ_PHONE_STATE alone.
        list.getChildAt(0).findViewById<TextView>(R.id.item_jm_tv_desc).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // the user allows it
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once the grant is reported, the row reloads and shows the slot count of the test device,
        // 1.
        waitFor { rows(activity).singleOrNull()?.second == "1" }
        assertEquals("设备卡槽数" to "1", rows(activity).single())
    }

    @Test
    fun detailShowsColouredSourceAndShareSendsIt() {
        val activity = start()
        search(activity, "型号")
        fragmentOf(activity).requireView().findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertEquals("设备型号", detail.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(Build.MODEL, detail.findViewById<TextView>(R.id.value).text.toString())
        // The source text must contain the controller's Kotlin code and carry colour spans.
        val source = detail.findViewById<TextView>(R.id.sourceCode).text
        assertTrue(source.contains("class PhoneModelController : BaseController()"))
        assertTrue((source as Spanned).getSpans(0, source.length, ForegroundColorSpan::class.java).isNotEmpty())

        // QQ is installed and takes shared text
        val qq = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.tencent.mobileqq"
                name = "com.tencent.mobileqq.activity.JumpActivity"
            }
        }
        // Registers one app for text/plain ACTION_SEND; the share menu then starts a chooser whose
        // inner intent targets that component and carries the source text.
        shadowOf(detail.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), qq)
        shadowOf(detail).clickMenuItem(R.id.menu_item_share)
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val target = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), target.component)
        assertTrue(target.getStringExtra(Intent.EXTRA_TEXT)!!.contains("class PhoneModelController"))
    }
}
