/*
 * Opens VersionIntroduceActivity through a Compose rule and compares its list with the
 * version_introduce.json asset, which the test reads directly.
 */
package com.cyrarix.phoneinfo.module

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@OptIn(ExperimentalUnitApi::class)
@RunWith(AndroidJUnit4::class)
class VersionIntroduceTest {

    @get:Rule
    val rule = createAndroidComposeRule<VersionIntroduceActivity>()

    @Test
    fun listsTheAssetsVersionsNewestFirst() {
        val json = rule.activity.assets.open("version_introduce/version_introduce.json").reader().readText()
        // Collects the version field of each entry, in file order.
        val versions = JSONArray(json).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("version") } }
        rule.onNodeWithText("版本介绍").assertExists()
        // fetchSemanticsNode fails unless exactly one node shows each version; its top edge gives
        // the row's place on screen.
        val tops = versions.map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // the last entry of the asset is shown at the top
        assertEquals(tops.sortedDescending(), tops)
        // Distinct tops mean each version has its own row; for example, tops 300, 200, 100 for
        // three entries pass both checks.
        assertEquals(versions.size, tops.distinct().size)
    }
}
