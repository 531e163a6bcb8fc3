/*
 * Stacks five gesture demos in a scrolling column. Each box passes its pointer events to a
 * detector inside pointerInput, and each detector calls a handler that receives either the context
 * or the state holders the box reads. The holders are remembered MutableState objects, so whatever
 * a handler writes into them recomposes or re-places the box. The swipe demo instead lets
 * swipeable drive a SwipeableState whose offset positions the thumb.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Tap, drag, touch position, transform and swipe, one box each.
 */
@ExperimentalMaterialApi
@Composable
fun GesturePage() {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        DoubleClickDemo()
        DragDemo()
        TouchPositionDemo()
        TransformableDemo()
        SwipeableDemo()
    }
}

@Composable
private fun DoubleClickDemo() {
    // The context is read here during composition because the gesture handlers run outside it and
    // cannot read composition locals.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            .height(80.dp)
            .background(Color(0xFF00A1FF))
            .pointerInput(Unit) {
                // pointerInput(Unit) keeps one detector for the box's lifetime; with onDoubleTap
                // set, a single tap is reported only after the double-tap timeout passes without a
                // second tap.
                detectTapGestures(
                    onDoubleTap = DoubleClickDemoDoubleTap(context),
                    onLongPress = DoubleClickDemoLongPress(context),
                    onPress = DoubleClickDemoPress(context),
                    onTap = DoubleClickDemoTap(context)
                )
            }
    ) {
        Text(text = "单击 / 双击 / 长按", color = Color.White, modifier = Modifier.padding(10.dp))
    }
}

@Composable
private fun DragDemo() {
    // Two separate states hold the drag position in float pixels, starting at the outer box's top
    // left.
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }
    Box(modifier = Modifier
        .padding(15.dp)
        .fillMaxWidth()
        .height(150.dp)) {
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                .size(60.dp)
                .background(Color(0xFF00C29B))
                .pointerInput(Unit) { detectDragGestures(onDrag = DragDemoDragHandler(offsetX, offsetY)) }
        ) {
            Text(text = "拖动", color = Color.White, modifier = Modifier.padding(10.dp))
        }
    }
}

@Composable
private fun TouchPositionDemo() {
    // The touch position is kept in float pixels, starts at 0, and is shown rounded in the text
    // below.
    val touchedX = remember { mutableStateOf(0f) }
    val touchedY = remember { mutableStateOf(0f) }
    // Only drag events reach the handler, because it is passed to detectDragGestures.
    Box(
        modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            .height(100.dp)
            .background(Color(0xFFFFBE3B))
            .pointerInput(Unit) { detectDragGestures(onDrag = TouchPositionDemoPointerHandler(touchedX, touchedY)) }
    ) {
        Text(text = "x: ${touchedX.value.roundToInt()}, y: ${touchedY.value.roundToInt()}", modifier = Modifier.padding(10.dp))
    }
}

@Composable
private fun TransformableDemo() {
    // Scale 1, rotation 0 degrees and zero translation, so the box first appears unchanged.
    val scale = remember { mutableStateOf(1f) }
    val rotation = remember { mutableStateOf(0f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    Box(
        modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            .height(200.dp)
            .pointerInput(Unit) { detectDragGestures(onDrag = TransformableDemoOffsetHandler(offset)) }
            .pointerInput(Unit) { detectTransformGestures(onGesture = TransformableDemoGestureHandler(scale, rotation, offset)) }
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    rotationZ = rotation.value,
                    translationX = offset.value.x,
                    translationY = offset.value.y
                )
                .size(120.dp)
                .background(Color(0xFFDD26AF))
        ) {
            Text(text = "缩放 / 旋转 / 平移", color = Color.White, modifier = Modifier.padding(10.dp))
        }
    }
}

@ExperimentalMaterialApi
@Composable
private fun SwipeableDemo() {
    // A 240dp track and a 60dp thumb leave 180dp of travel; at a density of 2 that is 360 px.
    val width = 240.dp
    val thumbSize = 60.dp
    val swipeableState = rememberSwipeableState(0)
    val endPx = with(LocalDensity.current) { (width - thumbSize).toPx() }
    // Anchor 0 px maps to state 0 and endPx to state 1; starting at state 0, on release the state
    // settles on one anchor according to SwipeableDemoThreshold.
    Box(
        modifier = Modifier
            .padding(15.dp)
            .width(width)
            .height(thumbSize)
            .background(Color.LightGray)
            .swipeable(
                state = swipeableState,
                anchors = mapOf(0f to 0, endPx to 1),
                thresholds = SwipeableDemoThreshold,
                orientation = Orientation.Horizontal
            )
    ) {
        // The thumb follows the state's pixel offset, rounded to whole pixels for IntOffset.
        Box(
            modifier = Modifier
                .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                .size(thumbSize)
                .background(Color(0xFF1D2E44))
        )
    }
}
