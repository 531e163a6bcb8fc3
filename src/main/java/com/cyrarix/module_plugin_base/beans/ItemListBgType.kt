/*
 * Background variants held in PluginActivityBean.itemListBgType as an observable value.
 */
package com.cyrarix.module_plugin_base.beans

enum class ItemListBgType {
    Top, Middle, Bottom,Round
}
