/*
 * Declares an invoke operator on a Boolean Transition.Segment, scoped inside an object, that
 * returns a default spring spec for animating Color values.
 */
package com.cyrarix.compose.ui.demo.animation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object UpdateTransitionColorSpec {
    @Composable
    operator fun Transition.Segment<Boolean>.invoke(): SpringSpec<Color> {
        return spring()
    }
}
