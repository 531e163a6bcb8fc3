/*
 * Checks the first launch path: SplashActivity asks for the two external storage permissions, and
 * once they are granted it starts MainActivity. MainActivity must then show its title, the drawer
 * and a navigation menu of 13 entries.
 */
package com.cyrarix.phoneinfo

import android.Manifest
import android.content.pm.PackageManager
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashAsksForStorageThenOpensTheDrawerScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The request is already made during setup, with no user action.
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            request.requestedPermissions.toList())
        shadowOf(splash.application).grantPermissions(*request.requestedPermissions)
        // The grant is recorded on the application and also reported to the splash, as the
        // platform does after the user answers.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("设备信息代码查看", main.supportActionBar?.title)
        assertNotNull(main.findViewById<DrawerLayout>(R.id.drawer_layout))
        assertEquals(13, main.findViewById<NavigationView>(R.id.nav_view).menu.size())
    }
}
