/*
 * Shows ten Text lines in a scrolling column; each line changes a single style parameter from the
 * default, and its label names that style.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text in plain styles: size, weight, colour, decoration.
 */
@Composable
fun TextPage() {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // With no style arguments, Text takes its style from LocalTextStyle and its colour from
        // the theme's content colour.
        Text(text = "默认文字")
        // sp sizes follow the user's font scale, so 12sp is larger on a device set to large text.
        Text(text = "12sp 文字", fontSize = 12.sp)
        Text(text = "24sp 文字", fontSize = 24.sp)
        Text(text = "粗体文字", fontWeight = FontWeight.Bold)
        Text(text = "细体文字", fontWeight = FontWeight.Light)
        Text(text = "斜体文字", fontStyle = FontStyle.Italic)
        Text(text = "红色文字", color = Color.Red)
        Text(text = "蓝色文字", color = Color.Blue)
        Text(text = "下划线文字", textDecoration = TextDecoration.Underline)
        Text(text = "删除线文字", textDecoration = TextDecoration.LineThrough)
    }
}
