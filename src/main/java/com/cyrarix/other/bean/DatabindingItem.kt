package com.cyrarix.other.bean

/**
 * One row of the data-binding list, shown by its title.
 */
data class DatabindingItem(val title: String)
