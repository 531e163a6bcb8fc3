/*
 * Contract for list entries that report an integer view type.
 */
package com.cyrarix.module_plugin_base.beans

interface BaseItemBean {
    fun itemType(): Int
}
