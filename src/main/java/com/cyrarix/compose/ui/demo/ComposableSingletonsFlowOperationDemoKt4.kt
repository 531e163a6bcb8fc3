package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size 0.dp in both directions, so neighbouring items sit with no gap between them.
 */
internal val ComposableSingletonsFlowOperationDemoKt4: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(0.dp))
}
