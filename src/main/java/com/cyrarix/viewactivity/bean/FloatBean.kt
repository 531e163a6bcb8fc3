/*
 * Holds one window's package name and component string for a list row.
 */
package com.cyrarix.viewactivity.bean

data class FloatBean(
    var packageName: String? = "",
    var className: String? = ""
)
