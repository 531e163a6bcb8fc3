/*
 * Loads one remote image through Coil's async painter and shows it twice, 15dp apart in a column,
 * each drawn over the theme's onBackground color.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/**
 * The remote picture at its own size, then cropped into a 200dp square.
 */
@Composable
fun ImagePage() {
    Column(verticalArrangement = Arrangement.spacedBy(15.dp)) {
        ImageDemoOrigin()
        ImageDemoScale()
    }
}

@Preview
@Composable
private fun ImageDemoOrigin() {
    // With no size modifier, the image takes the painter's intrinsic size once the picture has
    // loaded.
    MaterialTheme {
        Image(
            modifier = Modifier
                .background(MaterialTheme.colors.onBackground),
            painter = rememberAsyncImagePainter(img),
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun ImageDemoScale() {
    MaterialTheme {
        // Crop scales the picture to fill the 200dp square while keeping its aspect ratio, then
        // cuts off what overflows on the longer side.
        Image(
            modifier = Modifier
                .size(200.dp)
                .background(MaterialTheme.colors.onBackground),
            painter = rememberAsyncImagePainter(img),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * This one address is shared by both images.
 */
private const val img =
    "https://pic3.zhimg.com/v2-77bbb941f260b90f0193ef73d3f2b9e4_1440w.jpg?source=172ae18b"
