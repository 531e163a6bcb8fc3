/*
 * Records where the pointer is now. Each event is consumed, then its position is written into two
 * float states, replacing the old values rather than adding, so dragAmount goes unused.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.consumeAllChanges

/**
 * Consumes the change and stores the current touch position.
 */
class TouchPositionDemoPointerHandler(
    private val touchedXDelegate: MutableState<Float>,
    private val touchedYDelegate: MutableState<Float>
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consumeAllChanges()
        // A touch at (120, 40) sets the states to 120 and 40, whatever they held before.
        touchedXDelegate.value = change.position.x
        touchedYDelegate.value = change.position.y
    }
}
