/*
 * Launches MainActivity in Robolectric with a plugin bean routed to SHARE_ELEMENT, checks its list
 * has 20 rows, and taps the row at position 3. It then builds DetailActivity from the intent
 * MainActivity recorded and checks that the title and summary carry that index, and that the title
 * view has the transition name "title".
 */
package com.cyrarix.shareelement

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_router.Router
import com.cyrarix.shareelement.ui.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ShareElementTest {

    @Test
    fun tappedRowOpensItsDetail() {
        val bean = PluginActivityBean(itemName = "共享元素", className = Router.ActivityKeys.SHARE_ELEMENT, type = "native")
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("data", bean)).setup().get()
        // Runs the work posted to the main looper during start-up; a holder for position 3 exists
        // only once that row is laid out, and findViewHolderForAdapterPosition would otherwise
        // give null.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(20, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Robolectric records started activities instead of launching them, so the detail screen
        // is built by hand from the popped intent, extras included.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component?.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
        assertEquals("码农宝3", detail.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("一款可以观看Demo并学习代码的App3", detail.findViewById<TextView>(R.id.summary).text.toString())
        assertEquals("title", detail.findViewById<TextView>(R.id.title).transitionName)
    }
}
