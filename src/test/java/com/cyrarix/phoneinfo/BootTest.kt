package com.cyrarix.phoneinfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import com.cyrarix.phoneinfo.common.WebViewActivity
@RunWith(RobolectricTestRunner::class)
class BootTest {
    @Test fun boots() {
        val a = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        println("BOOT OK " + a.title + " " + MyApplication.INSTANCE)
    }
}
