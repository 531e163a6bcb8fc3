package com.cyrarix.compose.ui.demo

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.geometry.Offset

/**
 * Shows a toast when a double tap is detected.
 */
class DoubleClickDemoDoubleTap(private val context: Context): Function1<Offset, Unit> {

    /**
     * The offset is ignored, so every double tap shows the same toast.
     */
    override fun invoke(offset: Offset) {
        Toast.makeText(context, "双击", Toast.LENGTH_SHORT).show()
    }
}
