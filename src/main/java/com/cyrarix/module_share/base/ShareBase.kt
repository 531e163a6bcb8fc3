/*
 * A chainable share builder: set text, images and platforms, then call show.
 */
package com.cyrarix.module_share.base

interface ShareBase {
    fun share(title: String?, content: String?, dialogTitle: String?): ShareBase

    fun image(paths: Array<String>): ShareBase

    fun withPlatforms(platforms: List<SharePlatforms?>): ShareBase

    fun show()
}
