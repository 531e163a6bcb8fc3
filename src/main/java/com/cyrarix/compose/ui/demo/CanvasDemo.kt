/*
 * Draws six shapes on one full-width, 400dp-high Canvas, placing each one in multiples of a tenth
 * of the canvas width so the drawing scales with the screen width.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A Canvas with plain shapes: line, rectangle, rounded rectangle, circle, oval and arc.
 */
@Composable
fun CanvasPage() {
    // The semantics description lets accessibility services and tests find the canvas, which has
    // no text of its own.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp)
            .semantics { contentDescription = "Canvas" }
    ) {
        // At a width of 1000 px, unit is 100: the line runs from (100,100) to (900,100), the
        // circle has centre (250,600) and radius 150, and the arc's 300 by 300 box starts at
        // (350,800).
        val unit = size.width / 10
        drawLine(Color.Black, Offset(unit, unit), Offset(size.width - unit, unit), strokeWidth = 4f)
        drawRect(Color(0xFF00A1FF), topLeft = Offset(unit, unit * 2), size = Size(unit * 3, unit * 2))
        drawRoundRect(
            Color(0xFF00C29B), topLeft = Offset(unit * 6, unit * 2), size = Size(unit * 3, unit * 2),
            cornerRadius = CornerRadius(unit / 2, unit / 2)
        )
        drawCircle(Color(0xFFFFBE3B), radius = unit * 1.5f, center = Offset(unit * 2.5f, unit * 6))
        drawOval(Color(0xFFDD26AF), topLeft = Offset(unit * 6, unit * 5), size = Size(unit * 3, unit * 2))
        // The arc starts at 0 degrees, the three o'clock position, and sweeps 270 degrees
        // clockwise; useCenter false with the Stroke style draws only the open outline.
        drawArc(
            Color(0xFF1D2E44), startAngle = 0f, sweepAngle = 270f, useCenter = false,
            topLeft = Offset(unit * 3.5f, unit * 8), size = Size(unit * 3, unit * 3), style = Stroke(width = 6f)
        )
    }
}
