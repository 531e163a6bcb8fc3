/*
 * Title and summary pair with mutable fields; data-class equality compares both.
 */
package com.cyrarix.other.bean

data class MainBean(var title: String, var summary: String)
