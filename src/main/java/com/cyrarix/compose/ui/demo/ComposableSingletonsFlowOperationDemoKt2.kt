package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this 0.dp Spacer serve as lazy list item content.
 */
internal val ComposableSingletonsFlowOperationDemoKt2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(0.dp))
}
