package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A zero-size lazy item that occupies an index but takes no space.
 */
@JvmField
internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(0.dp))
}
