/*
 * Maps the two item kinds to the integer codes stored in itemType.
 */
package com.cyrarix.module_plugin_base.beans

enum class ItemTypeEnum(val value: Int) {
    ItemTypePhoneInfo(0), ItemTypePluginItem(1)
}
