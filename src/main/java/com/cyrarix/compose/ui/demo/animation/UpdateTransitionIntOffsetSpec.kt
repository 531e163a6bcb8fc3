/*
 * Works like the Color variant but for IntOffset: the spring counts the offset as settled once it
 * is within one pixel on each axis.
 */
package com.cyrarix.compose.ui.demo.animation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset

object UpdateTransitionIntOffsetSpec {

    @Composable
    operator fun Transition.Segment<Boolean>.invoke(): SpringSpec<IntOffset> {
        return spring(visibilityThreshold = IntOffset(1, 1))
    }
}
