/*
 * Reads a whole asset file into one string, decoded as UTF-8, and closes the stream when done.
 */
package com.cyrarix.phoneinfo.utils

import com.cyrarix.module_plugin_base.BaseApplication

object AssetHelper {

    /**
     * 获取assets中的文本
     */
    fun getAssetText(fromPath: String): String {
        return BaseApplication.INSTANCE.assets.open(fromPath).use {
            it.reader().buffered().readText()
        }
    }

}
