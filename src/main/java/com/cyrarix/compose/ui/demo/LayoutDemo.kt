/*
 * Shows a Scaffold that has only a navigation drawer and an empty body.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The drawer layout: swipe from the start edge to open its drawer.
 */
@Composable
fun LayoutPage() {
    DrawLayoutDemo()
}

@Preview
@Composable
fun DrawLayoutDemo() {
    DrawLayout()
}

@Composable
private fun DrawLayout() {
    // No drawer state is opened in code, so the drawer opens only by the edge swipe that
    // drawerGesturesEnabled allows. The 0dp corner radius gives it square corners.
    Scaffold(
        drawerContent = {
            Text("这是drawerContent")
        },
        drawerElevation = 10.dp,
        drawerBackgroundColor = MaterialTheme.colors.onBackground,
        drawerContentColor = MaterialTheme.colors.onPrimary,
        drawerGesturesEnabled = true,
        drawerShape = RoundedCornerShape(0.dp),
    ) {
    }
}
