package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The Spacer is still composed as a node even though its size is zero.
 */
internal val ComposableSingletonsFlowOperationDemoKt5: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(0.dp))
}
