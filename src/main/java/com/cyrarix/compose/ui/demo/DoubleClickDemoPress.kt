/*
 * Shows a short toast each time a press is detected, written as a suspend press handler; the scope
 * and offset it receives go unused.
 */
package com.cyrarix.compose.ui.demo

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

/**
 * Shows a toast when a press is detected.
 */
class DoubleClickDemoPress(private val context: Context): suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        Toast.makeText(context, "按下", Toast.LENGTH_SHORT).show()
    }
}
