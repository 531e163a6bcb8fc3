package com.cyrarix.compose.ui.demo

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.geometry.Offset

/**
 * Shows a toast when a single tap is detected.
 */
class DoubleClickDemoTap(private val context: Context): Function1<Offset, Unit> {

    /**
     * The tap position is ignored, so each single tap shows one short toast.
     */
    override fun invoke(offset: Offset) {
        Toast.makeText(context, "单击", Toast.LENGTH_SHORT).show()
    }

}
