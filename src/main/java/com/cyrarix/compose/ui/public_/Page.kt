/*
 * Lays out a page as a top-aligned, start-aligned column with an app bar stacked above
 * caller-supplied content.
 */
package com.cyrarix.compose.ui.public_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun Page(title: String, leftIcon: Int? = null, rightText: String? = null,
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
    content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)
    {
        // The title, optional icon, optional text and both click handlers go to AppBar unchanged,
        // and the handlers default to doing nothing.
        AppBar(title, leftIcon, rightText, onLeftClick, onRightClick)
        content()
    }
}
