/*
 * Defines a fixed set of navigation destinations, each pairing a route string with a string
 * resource id for its label.
 */
package com.cyrarix.compose.ui.demo

import androidx.annotation.StringRes
import com.cyrarix.compose.R

sealed class Screen(val route: String, @StringRes val resourceId: Int) {
    object Home : Screen("home", R.string.compose_tab_home)
    object Find : Screen("video", R.string.compose_tab_video)
    object Profile : Screen("profile", R.string.compose_tab_profile)
}
