/*
 * Stacks eight animation demos in one scrolling column. Each demo is a private composable with its
 * own remembered state, so toggling one leaves the others alone. Every demo pairs a Button, whose
 * content lambda comes from the animation package, with a box or content that reads the toggled
 * state. A state change recomposes the demo, and the animation API moves the visible value toward
 * the new target. The spring and tween demos add sliders whose values feed the animation spec on
 * each recomposition, so a new setting shapes the next move.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffset
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.cyrarix.compose.ui.demo.animation.UpdateTransitionColorSpec
import com.cyrarix.compose.ui.demo.animation.UpdateTransitionIntOffsetSpec
import com.cyrarix.compose.ui.demo.animation.animatableLabel
import com.cyrarix.compose.ui.demo.animation.animateContentSizeLabel
import com.cyrarix.compose.ui.demo.animation.animateFloatAsStateLabel
import com.cyrarix.compose.ui.demo.animation.animatedVisibilityContent
import com.cyrarix.compose.ui.demo.animation.animatedVisibilityLabel
import com.cyrarix.compose.ui.demo.animation.crossfadeContent
import com.cyrarix.compose.ui.demo.animation.crossfadeLabel
import com.cyrarix.compose.ui.demo.animation.dampingRatioLabel
import com.cyrarix.compose.ui.demo.animation.durationLabel
import com.cyrarix.compose.ui.demo.animation.springLabel
import com.cyrarix.compose.ui.demo.animation.stiffnessLabel
import com.cyrarix.compose.ui.demo.animation.tweenLabel
import com.cyrarix.compose.ui.demo.animation.updateTransitionLabel
import kotlin.math.roundToInt

/**
 * The high-level animations (AnimatedVisibility, animateContentSize, Crossfade), then the
 * low-level ones (animateFloatAsState, Animatable, updateTransition, spring, tween); each button
 * toggles its animation.
 */
@ExperimentalAnimationApi
@Composable
fun AnimationPage() {
    // Scrolls so the lower demos stay reachable when the column is taller than the screen; each
    // demo emits its button and box as separate children, so spacedBy puts 10dp between those too.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        AnimatedVisibilityDemo()
        AnimateContentSizeDemo()
        CrossfadeDemo()
        AnimateFloatAsStateDemo()
        AnimatableDemo()
        UpdateTransitionDemo()
        SpringDemo()
        TweenDemo()
    }
}

@Composable
private fun AnimatedVisibilityDemo() {
    // remember keeps the flag across recompositions; starting at true shows the content from the
    // first frame.
    var visible by remember { mutableStateOf(true) }
    Button(onClick = { visible = !visible }, content = animatedVisibilityLabel)
    // No enter or exit is passed, so showing and hiding use the AnimatedVisibility defaults.
    AnimatedVisibility(visible = visible, content = animatedVisibilityContent)
}

@Composable
private fun AnimateContentSizeDemo() {
    var expanded by remember { mutableStateOf(false) }
    Button(onClick = { expanded = !expanded }, content = animateContentSizeLabel)
    // animateContentSize sits before size, so it animates the 100dp to 200dp change that the size
    // modifier sets after it; background comes first and so covers the animated bounds.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .animateContentSize()
            .size(if (expanded) 200.dp else 100.dp)
    )
}

@Composable
private fun CrossfadeDemo() {
    var screen by remember { mutableStateOf("A") }
    Button(onClick = { screen = if (screen == "A") "B" else "A" }, content = crossfadeLabel)
    // Crossfade fades out the content for the old value and fades in the content for the new one,
    // calling crossfadeContent with "A" or "B".
    Crossfade(targetState = screen, content = crossfadeContent)
}

@Composable
private fun AnimateFloatAsStateDemo() {
    var opaque by remember { mutableStateOf(true) }
    // animateFloatAsState moves toward its target with the default spring; each toggle retargets
    // it between 1 and 0.2 from wherever it is at that moment.
    val alpha by animateFloatAsState(if (opaque) 1f else 0.2f)
    Button(onClick = { opaque = !opaque }, content = animateFloatAsStateLabel)
    Box(
        modifier = Modifier
            .graphicsLayer(alpha = alpha)
            .background(MaterialTheme.colors.primary)
            .size(100.dp)
    )
}

@Composable
private fun AnimatableDemo() {
    var ok by remember { mutableStateOf(true) }
    // The Animatable is remembered once and starts gray; the effect below already runs on first
    // composition with ok true, so the box first goes from gray to green.
    val color = remember { Animatable(Color.Gray) }
    // Keyed on ok: each toggle cancels the running effect and starts a new animateTo, which
    // continues from the current colour.
    LaunchedEffect(ok) {
        color.animateTo(if (ok) Color.Green else Color.Red)
    }
    Button(onClick = { ok = !ok }, content = animatableLabel)
    // Reading color.value during composition makes the box recompose on each animation frame.
    Box(
        modifier = Modifier
            .background(color.value)
            .size(100.dp)
    )
}

@Composable
private fun UpdateTransitionDemo() {
    var moved by remember { mutableStateOf(false) }
    // 150dp in whole pixels for the end offset; at a density of 2 that is 300 px.
    val end = with(LocalDensity.current) { 150.dp.roundToPx() }
    // One transition, driven by moved, runs the colour and offset animations together.
    val transition = updateTransition(targetState = moved, label = "updateTransition")
    val color by transition.animateColor(
        transitionSpec = { UpdateTransitionColorSpec.run { invoke() } }, label = "color"
    ) { if (it) Color.Red else Color.Blue }
    val offset by transition.animateIntOffset(
        transitionSpec = { UpdateTransitionIntOffsetSpec.run { invoke() } }, label = "offset"
    ) { if (it) IntOffset(end, 0) else IntOffset.Zero }
    Button(onClick = { moved = !moved }, content = updateTransitionLabel)
    // The lambda form of offset reads the animated offset during placement.
    Box(
        modifier = Modifier
            .offset { offset }
            .background(color)
            .size(100.dp)
    )
}

@Composable
private fun SpringDemo() {
    var moved by remember { mutableStateOf(false) }
    // Starts at Spring.DampingRatioMediumBouncy (0.5) and Spring.StiffnessLow (200); the sliders
    // below change both.
    var dampingRatio by remember { mutableStateOf(Spring.DampingRatioMediumBouncy) }
    var stiffness by remember { mutableStateOf(Spring.StiffnessLow) }
    // The spring is rebuilt from the slider values on each recomposition, so a new damping or
    // stiffness shapes the next move between 0dp and 200dp.
    val offset by animateDpAsState(if (moved) 200.dp else 0.dp, spring(dampingRatio, stiffness))
    Button(onClick = { moved = !moved }, content = springLabel)
    dampingRatioLabel()
    // Damping from 0.1, very bouncy, up to 1, no overshoot.
    Slider(value = dampingRatio, onValueChange = { dampingRatio = it }, valueRange = 0.1f..1f)
    stiffnessLabel()
    // Stiffness from Spring.StiffnessVeryLow (50) to Spring.StiffnessHigh (10000); higher values
    // settle faster.
    Slider(value = stiffness, onValueChange = { stiffness = it }, valueRange = Spring.StiffnessVeryLow..Spring.StiffnessHigh)
    Box(
        modifier = Modifier
            .offset(x = offset)
            .background(MaterialTheme.colors.primary)
            .size(50.dp)
    )
}

@Composable
private fun TweenDemo() {
    var moved by remember { mutableStateOf(false) }
    // Kept as a Float so the Slider can hold it directly.
    var duration by remember { mutableStateOf(500f) }
    // tween takes whole milliseconds: a slider value of 1234.6 becomes 1235.
    val offset by animateDpAsState(if (moved) 200.dp else 0.dp, tween(duration.roundToInt()))
    Button(onClick = { moved = !moved }, content = tweenLabel)
    durationLabel()
    // Durations from 100 ms to 3 s.
    Slider(value = duration, onValueChange = { duration = it }, valueRange = 100f..3000f)
    Box(
        modifier = Modifier
            .offset(x = offset)
            .background(MaterialTheme.colors.primary)
            .size(50.dp)
    )
}
