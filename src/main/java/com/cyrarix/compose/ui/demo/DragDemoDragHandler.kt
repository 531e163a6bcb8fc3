/*
 * Adds up a drag in two float states. Each drag event is consumed first, then its x and y amounts
 * are added to the stored offsets, so the states hold the total distance moved.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.consumeAllChanges

/**
 * Consumes the drag change and adds the drag amount to the stored offsets.
 */
class DragDemoDragHandler(
    private val offsetXDelegate: MutableState<Float>,
    private val offsetYDelegate: MutableState<Float>
): Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consumeAllChanges()
        // Example: an x offset of 10 followed by drags of 4 then -6 ends at 8.
        offsetXDelegate.value = offsetXDelegate.value + dragAmount.x
        offsetYDelegate.value = offsetYDelegate.value + dragAmount.y
    }
    
}
