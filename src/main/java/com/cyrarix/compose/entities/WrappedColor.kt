/*
 * Bundles two Material Colors palettes, kept as lightColors and darkColors.
 */
package com.cyrarix.compose.entities

import androidx.compose.material.Colors

data class WrappedColor(val lightColors: Colors, val darkColors: Colors)
