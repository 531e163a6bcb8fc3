package com.cyrarix.compose.entities

import androidx.compose.ui.graphics.Color

/**
 * Pairs a name with a Compose Color; data class equality compares both fields.
 */
data class FuncInfo(val name: String, val color: Color)
