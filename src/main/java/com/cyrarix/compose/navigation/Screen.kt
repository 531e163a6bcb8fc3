/*
 * Route name constants for navigation; each value equals its own property name, so routes compare
 * as plain strings.
 */
package com.cyrarix.compose.navigation

/**
 * A singleton object, so each route is read as Screen.theme and the like without creating an
 * instance.
 */
object Screen {
    const val theme = "theme"
    const val layout = "layout"
    const val flow_operation = "flow_operation"
    const val flow_request = "flow_request"
    const val canvas = "canvas"
    const val text = "text"
    const val image = "image"
    const val custom_layout = "custom_layout"
    const val list = "list"
    const val list_refresh = "list_refresh"
    const val gesture = "gesture"
    const val animation = "animation"
    const val bottom_tab = "bottom_tab"
    const val media_player = "media_player"
}
