/*
 * Shows a demo screen where five sliders drive the gaps and padding of a custom wrapping layout.
 * CustomLayoutPage holds the slider values as remembered state, and each GapSlider reads one value
 * and writes it back through its callback. Each change recomposes the page, so FlowBox gets a new
 * FlowBoxGap and padding and measures and places the nine buttons of flowBoxButtons again. FlowBox
 * lays them out left to right, wrapping to a new row when a child would pass the right edge.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The slider labels have no receiver because GapSlider takes a plain composable lambda.
 */
internal val startLabel: @Composable () -> Unit = { Text(text = "start(dp)") }

internal val topLabel: @Composable () -> Unit = { Text(text = "top(dp)") }

internal val endLabel: @Composable () -> Unit = { Text(text = "end(dp)") }

internal val bottomLabel: @Composable () -> Unit = { Text(text = "bottom(dp)") }

/**
 * Typed with a RowScope receiver because Button hands its content lambda a RowScope; composeLabel
 * through customLayoutLabel must all keep it.
 */
internal val composeLabel: @Composable RowScope.() -> Unit = { Text(text = "Compose") }

internal val kotlinLabel: @Composable RowScope.() -> Unit = { Text(text = "Kotlin") }

internal val layoutLabel: @Composable RowScope.() -> Unit = { Text(text = "Layout") }

internal val flowBoxLabel: @Composable RowScope.() -> Unit = { Text(text = "FlowBox") }

internal val buttonLabel: @Composable RowScope.() -> Unit = { Text(text = "Button") }

internal val textLabel: @Composable RowScope.() -> Unit = { Text(text = "Text") }

internal val measureLabel: @Composable RowScope.() -> Unit = { Text(text = "Measure") }

internal val placeLabel: @Composable RowScope.() -> Unit = { Text(text = "Place") }

internal val customLayoutLabel: @Composable RowScope.() -> Unit = { Text(text = "Custom Layout") }

/**
 * Nine buttons in the order composeLabel to customLayoutLabel.
 */
internal val flowBoxButtons: @Composable () -> Unit = {
    Button(
        onClick = {
        },
        content = composeLabel,
    )
    Button(
        onClick = {
        },
        content = kotlinLabel,
    )
    Button(
        onClick = {
        },
        content = layoutLabel,
    )
    Button(
        onClick = {
        },
        content = flowBoxLabel,
    )
    Button(
        onClick = {
        },
        content = buttonLabel,
    )
    Button(
        onClick = {
        },
        content = textLabel,
    )
    Button(
        onClick = {
        },
        content = measureLabel,
    )
    Button(
        onClick = {
        },
        content = placeLabel,
    )
    Button(
        onClick = {
        },
        content = customLayoutLabel,
    )
}

internal val paddingHorizontalLabel: @Composable () -> Unit = { Text(text = "paddingHorizontal(dp)") }

/**
 * The sliders set the gaps (dp) that FlowBox keeps around each button and the page's horizontal
 * padding; the nine buttons of flowBoxButtons are laid out by FlowBox.
 */
@Composable
fun CustomLayoutPage() {
    // The remembered state survives recomposition; all five start inside the slider range of 0 to
    // 30.
    var start by remember { mutableStateOf(5f) }
    var top by remember { mutableStateOf(5f) }
    var end by remember { mutableStateOf(5f) }
    var bottom by remember { mutableStateOf(5f) }
    var paddingHorizontal by remember { mutableStateOf(15f) }
    // Scrolling keeps every row reachable when the sliders plus the wrapped buttons are taller
    // than the screen.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        GapSlider(startLabel, start) { start = it }
        GapSlider(topLabel, top) { top = it }
        GapSlider(endLabel, end) { end = it }
        GapSlider(bottomLabel, bottom) { bottom = it }
        GapSlider(paddingHorizontalLabel, paddingHorizontal) { paddingHorizontal = it }
        FlowBox(
            gap = FlowBoxGap(start.dp, top.dp, end.dp, bottom.dp),
            modifier = Modifier.padding(horizontal = paddingHorizontal.dp),
            content = flowBoxButtons,
        )
    }
}

@Composable
private fun GapSlider(label: @Composable () -> Unit, value: Float, onValueChange: (Float) -> Unit) {
    Row(modifier = Modifier.padding(start = 15.dp, top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        label()
        Text(text = " ${value.roundToInt()}")
    }
    // The value range keeps every gap and the padding from going negative.
    Slider(value = value, onValueChange = onValueChange, valueRange = 0f..30f, modifier = Modifier.padding(horizontal = 15.dp))
}

/**
 * A custom Layout: places the children left to right with [gap] around each one, and starts a new
 * row when the next child would pass the right edge.
 */
@Composable
fun FlowBox(gap: FlowBoxGap, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val start = gap.start.roundToPx()
        val top = gap.top.roundToPx()
        val end = gap.end.roundToPx()
        val bottom = gap.bottom.roundToPx()
        // Each child may be at most as wide as the parent minus its start and end gaps, so a lone
        // child still fits a row; max(0, ...) stops the limit going negative when the gaps are
        // wider than the parent. Zero minimums let children be smaller than the parent's minimum.
        val childConstraints = constraints.copy(
            minWidth = 0, minHeight = 0, maxWidth = max(0, constraints.maxWidth - start - end)
        )
        // Each child is measured exactly once, as Layout requires.
        val placeables = measurables.map { it.measure(childConstraints) }
        val positions = ArrayList<IntOffset>()
        // x is the right edge of the current row so far, y is the top of the current row,
        // rowHeight is the tallest cell in that row, and width is the widest row.
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        placeables.forEach {
            // A cell is the child plus its side gaps; a 100 px child with 10 px gaps gives 120.
            val cellWidth = start + it.width + end
            // A child that does not fit goes to the next row, unless it is the first of its row.
            if (x > 0 && x + cellWidth > constraints.maxWidth) {
                x = 0
                // Example with maxWidth 300 and 120 px cells: the second cell ends at 240 and
                // fits, but the third would end at 360, so it starts the next row at y =
                // rowHeight.
                y += rowHeight
                rowHeight = 0
            }
            // The child sits inside its cell, offset by the start and top gaps.
            positions.add(IntOffset(x + start, y + top))
            x += cellWidth
            width = max(width, x)
            // The row height includes the top and bottom gaps of its tallest child.
            rowHeight = max(rowHeight, top + it.height + bottom)
        }
        // The size is clamped to the parent's constraints; with no children both sizes are 0,
        // which is raised to the minimums.
        layout(
            width.coerceIn(constraints.minWidth, constraints.maxWidth),
            (y + rowHeight).coerceIn(constraints.minHeight, constraints.maxHeight)
        ) {
            // Positions were added in the same order as placeables, so the index pairs each child
            // with its offset.
            placeables.forEachIndexed { index, placeable -> placeable.place(positions[index]) }
        }
    }
}
