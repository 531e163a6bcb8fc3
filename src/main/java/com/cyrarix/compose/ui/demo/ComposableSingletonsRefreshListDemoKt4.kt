package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * requiredSize ignores parent constraints, and the 4dp padding sits inside it, so the indicator
 * draws in 28dp.
 */
@JvmField
internal val `lambda-4` = @Composable { ->
  CircularProgressIndicator(modifier = Modifier.requiredSize(36.dp).padding(4.dp))
}
