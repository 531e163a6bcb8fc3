package com.cyrarix.compose.ui.public_

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared list items that each place an empty zero-size spacer
object `ComposableSingletons$WidgetKt` {

	/**
	 * A zero size keeps the item in the list while it takes up no space.
	 */
	internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.size(0.dp))
	}


	/**
	 * Same empty spacer as lambda_1, held as its own instance.
	 */
	internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.size(0.dp))
	}

}
