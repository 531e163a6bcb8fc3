package com.cyrarix.compose.ui.demo

import androidx.compose.runtime.Composable

/**
 * Held in a field so the same lambda instance is reused instead of being re-created on each
 * recomposition.
 */
@JvmField
internal val `lambda-1` = @Composable {
  refreshIndicator()
}
