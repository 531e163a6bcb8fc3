/*
 * Folds each step of a transform gesture into three states: zoom multiplies the scale, rotation
 * adds to the angle and pan adds to the offset, while the centroid is ignored.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Applies zoom, rotation and pan of a transform gesture to the stored state.
 */
class TransformableDemoGestureHandler(
    private val scaleDelegate: MutableState<Float>,
    private val rotationDelegate: MutableState<Float>,
    private val offsetDelegate: MutableState<Offset>
): Function4<Offset, Offset, Float, Float, Unit> {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // Multiplied, so zooms of 2 then 1.5 take a scale of 1 to 3.
        scaleDelegate.value = scaleDelegate.value * zoom
        rotationDelegate.value = rotationDelegate.value + rotation
        offsetDelegate.value = offsetDelegate.value + pan
    }

}
