/*
 * Contract for objects that must refresh themselves when the skin changes.
 */
package com.cyrarix.module_plugin_base.callback

interface SkinUpdateListener {
    /**
     * 换肤通知
     */
    fun onSkinUpdate()
}
