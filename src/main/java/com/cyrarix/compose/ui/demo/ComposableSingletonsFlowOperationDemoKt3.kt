package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lazy item that composes a Spacer but adds no visible space at 0.dp.
 */
internal val ComposableSingletonsFlowOperationDemoKt3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(0.dp))
}
