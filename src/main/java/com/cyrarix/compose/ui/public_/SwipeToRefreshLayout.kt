/*
 * Keeps the pull distance in one state, pulled, which a nested scroll connection changes and the
 * composable reads to place the indicator. Downward drags that the content leaves unused raise it,
 * and upward scrolls lower it before the content moves. The fling on release decides whether to
 * refresh, then resets it to zero.
 */
package com.cyrarix.compose.ui.public_

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Pull-down distance that starts a refresh.
 */
private val RefreshDistance = 80.dp

/**
 * Pulling the content down (past its top) moves the indicator down with it; letting go further
 * than RefreshDistance calls onRefresh. The indicator stays shown while refreshingState is true.
 */
@ExperimentalMaterialApi
@Composable
fun SwipeToRefreshLayout(
    refreshingState: Boolean,
    onRefresh: () -> Unit,
    indicator: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val refreshDistance = with(LocalDensity.current) { RefreshDistance.toPx() }
    // The connection is remembered only by refreshDistance, so it reaches the latest onRefresh
    // through this updated state.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    var pulled by remember { mutableStateOf(0f) }
    val connection = remember(refreshDistance) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scrolling back up first takes back the pull.
                if (available.y >= 0 || pulled <= 0f) return Offset.Zero
                // With pulled at 30 px and an upward scroll of 50 px, pulled becomes 0 and 30 px
                // is consumed, leaving 20 px for the content.
                val before = pulled
                pulled = (pulled + available.y).coerceAtLeast(0f)
                return Offset(0f, pulled - before)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // What the content leaves of a downward drag (it is at its top) becomes the pull.
                if (available.y <= 0 || source != NestedScrollSource.UserInput) return Offset.Zero
                val before = pulled
                // Capped at twice refreshDistance: at a density of 3 that is 240 px to refresh and
                // 480 px at most.
                pulled = (pulled + available.y).coerceAtMost(refreshDistance * 2)
                return Offset(0f, pulled - before)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (pulled <= 0f) return Velocity.Zero
                if (pulled >= refreshDistance) currentOnRefresh()
                pulled = 0f
                // Returning the whole velocity consumes the fling, so the content does not fling
                // after a pull is let go.
                return available
            }
        }
    }
    Box(modifier = Modifier.nestedScroll(connection)) {
        content()
        if (refreshingState || pulled > 0f) {
            // While refreshing, the indicator sits at least half of refreshDistance down;
            // otherwise it starts half that distance above the top, so pulled 60 px with
            // refreshDistance 240 px gives y = -60.
            val y = if (refreshingState) maxOf(pulled, refreshDistance / 2) else pulled - refreshDistance / 2
            Box(modifier = Modifier
                .align(Alignment.TopCenter)
                .offset { IntOffset(0, y.roundToInt()) }) {
                indicator()
            }
        }
    }
}
