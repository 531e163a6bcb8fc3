package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A zero-size Spacer fills a lazy item slot while taking no width or height.
 */
internal val ComposableSingletonsFlowOperationDemoKt1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(0.dp))
}
