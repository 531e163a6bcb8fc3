/*
 * Holds the text labels for the low-level animation demos. The RowScope labels name each API for
 * row-scoped slots.
 */
package com.cyrarix.compose.ui.demo.animation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val animateFloatAsStateLabel: @Composable (RowScope.() -> Unit) = {
    Text("animateFloatAsState")
}

internal val animatableLabel: @Composable (RowScope.() -> Unit) = {
    Text("Animatable")
}

internal val updateTransitionLabel: @Composable (RowScope.() -> Unit) = {
    Text("updateTransition")
}

internal val springLabel: @Composable (RowScope.() -> Unit) = {
    Text("Animate with spring")
}

/**
 * This label and the stiffness and duration labels take no receiver, so any composable slot can
 * show them.
 */
internal val dampingRatioLabel: @Composable (() -> Unit) = {
    Text("dampingRatio 弹性系数")
}

internal val stiffnessLabel: @Composable (() -> Unit) = {
    Text("stiffness 移动速度")
}

internal val tweenLabel: @Composable (RowScope.() -> Unit) = {
    Text("Animate with tween")
}

internal val durationLabel: @Composable (() -> Unit) = {
    Text("duration 动画时间")
}
