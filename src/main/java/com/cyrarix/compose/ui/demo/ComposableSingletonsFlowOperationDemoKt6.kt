package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Zero width and height: this item counts in the lazy list yet occupies nothing.
 */
internal val ComposableSingletonsFlowOperationDemoKt6: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(0.dp))
}
