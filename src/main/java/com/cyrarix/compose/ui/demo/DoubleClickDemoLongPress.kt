package com.cyrarix.compose.ui.demo

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.geometry.Offset

/**
 * Shows a toast when a long press is detected.
 */
class DoubleClickDemoLongPress(private val context: Context): Function1<Offset, Unit> {

    /**
     * The offset is unused, so every long press shows the same short toast.
     */
    override fun invoke(offset: Offset) {
        Toast.makeText(context, "长按", Toast.LENGTH_SHORT).show()
    }
}
