/*
 * Supplies the composable pieces for the high-level animation demos: text labels naming each API,
 * a fixed square for visibility animation, and a string-keyed lambda that draws one of two squares
 * for crossfading. Nothing here animates by itself; callers supply the state and pass these
 * lambdas in.
 */
package com.cyrarix.compose.ui.demo.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver lets these labels fill row-scoped content slots.
 */
internal val animatedVisibilityLabel: @Composable (RowScope.() -> Unit) = {
    Text("AnimatedVisibility")
}

/**
 * Needs an AnimatedVisibilityScope receiver, so it only runs as animated-visibility content.
 */
internal val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .size(100.dp)
    )
}

internal val animateContentSizeLabel: @Composable (RowScope.() -> Unit) = {
    Text("AnimateContentSize")
}

internal val crossfadeLabel: @Composable (RowScope.() -> Unit) = {
    Text("Crossfade")
}

/**
 * Only "A" and "B" draw anything; any other key renders empty. Background comes before padding, so
 * the colour also fills the padding: 10 + 100 + 10 = 120dp per side.
 */
internal val crossfadeContent: @Composable ((String) -> Unit) = {
    screen: String ->
    when (screen) {
        "A" ->Box(
            modifier = Modifier
                .background(MaterialTheme.colors.primary)
                .padding(10.dp)
                .size(100.dp))
        "B" -> Box(modifier = Modifier
            .background(MaterialTheme.colors.onBackground)
            .padding(10.dp)
            .size(100.dp)
        )
        else -> {}}
}
