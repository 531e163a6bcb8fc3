package com.cyrarix.compose.ui.demo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.consumeAllChanges

/**
 * Consumes the drag change and adds the drag amount to the offset.
 */
class TransformableDemoOffsetHandler(
    private val offsetDelegate: MutableState<Offset>
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consumeAllChanges()
        // Adds up across drag events, so drags of 5 then 3 leave an offset of 8.
        offsetDelegate.value = offsetDelegate.value + dragAmount
    }

}
