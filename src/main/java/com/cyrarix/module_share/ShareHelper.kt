/*
 * Collects share text, image paths and target platforms through chained setters and then hands
 * them to one implementation in show. More than one path selects ShareMultiple, and any other case
 * selects ShareSingle. The collected values are forwarded in the same order before that
 * implementation's show is called. Setters may be called in any order, but withPlatforms must come
 * before show.
 */
package com.cyrarix.module_share

import android.content.Context
import com.cyrarix.module_share.base.ShareBase
import com.cyrarix.module_share.base.SharePlatforms
import com.cyrarix.module_share.impl.ShareMultiple
import com.cyrarix.module_share.impl.ShareSingle

class ShareHelper(private val context: Context) {

    private var title: String? = null
    private var content: String? = null
    private var dialogTitle: String? = null
    private var path: Array<String>? = null
    private var platforms: List<SharePlatforms>? = null

    fun share(title: String?, content: String?, dialogTitle: String?): ShareHelper {
        this.title = title
        this.content = content
        this.dialogTitle = dialogTitle

        return this
    }

    fun image(path: Array<String>?): ShareHelper {
        this.path = path

        return this
    }

    fun withPlatforms(vararg platforms: SharePlatforms): ShareHelper {
        this.platforms = platforms.toList()

        return this
    }

    fun show() {
        // If withPlatforms was never called, show does nothing at all.
        val platformsList = platforms ?: return
        // Example: one path gives false, so ShareSingle is used and keeps that path; a null path
        // also goes to ShareSingle, with no image.
        val multiImg = path?.let { it.size > 1 } ?: false

        val shareBase: ShareBase = if (multiImg) {
            ShareMultiple(context)
                    .share(title, content, dialogTitle)
                    .image(path!!)
                    .withPlatforms(platformsList)
        } else {
            ShareSingle(context)
                    .share(title, content, dialogTitle)

                    .also {
                        // ShareBase.image takes a non-null array, so image is called only when
                        // paths were set.
                        if (path != null) it.image(path!!)
                    }
                    .withPlatforms(platformsList)
        }

        shareBase.show()
    }

}
