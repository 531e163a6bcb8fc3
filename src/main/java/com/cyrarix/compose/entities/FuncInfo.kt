package com.cyrarix.compose.entities

import androidx.compose.ui.graphics.Color

/**
 * Pairs a name with a Compose Color and the Screen route it stands for (null where none is
 * opened); data class equality compares all fields.
 */
data class FuncInfo(val name: String, val color: Color, val route: String?)
