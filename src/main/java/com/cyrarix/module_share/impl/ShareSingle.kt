/*
 * Opens a system chooser limited to the chosen activities, sending text and at most one image.
 * show asks the package manager for activities that accept a plain-text ACTION_SEND and builds one
 * ACTION_SEND intent per match. Each intent gets the text and subject, plus a provider URI when a
 * path is set. Only intents whose activity class was registered through withPlatforms are kept. An
 * explicit moment intent is added when that platform was chosen and its package is installed. The
 * first kept intent becomes the chooser target and the rest become initial intents.
 */
package com.cyrarix.module_share.impl

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import com.cyrarix.module_share.base.ShareBase
import com.cyrarix.module_share.base.SharePlatforms
import java.io.File

class ShareSingle(private val context: Context) : ShareBase {
    private var path: String? = null

    private var title: String? = null

    private var content: String? = null

    private var dialogTitle: String? = null

    /**
     * Class names from withPlatforms. They accumulate across calls, and duplicates collapse.
     */
    private val activityNames: MutableSet<String> = HashSet()

    override fun share(
            title: String?,
            content: String?,
            dialogTitle: String?,
    ): ShareBase {
        this.title = title
        this.content = content
        this.dialogTitle = dialogTitle

        return this
    }

    override fun image(paths: Array<String>): ShareBase {
        // Only the first path is kept; an empty array keeps none.
        path = paths.firstOrNull()
        return this
    }

    override fun withPlatforms(platforms: List<SharePlatforms?>): ShareBase {
        for (platform in platforms) {
            if (platform != null && platform.type != null) {
                activityNames.add(platform.type!!)
            }
        }
        
        return this
    }

    override fun show() {
        val packageNames: MutableSet<String> = HashSet()

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        // Only apps that accept plain-text sends are candidates; unselected ones are dropped
        // later.
        val resInfo = context.packageManager.queryIntentActivities(
                sendIntent,
                PackageManager.MATCH_DEFAULT_ONLY
        )

        if (!resInfo.isEmpty()) {
            val targetedShareIntents: MutableList<Intent> = ArrayList<Intent>()

            // Created on the first target that needs it and reused for every later target.
            var uri: Uri? = null
            for (info in resInfo) {
                val targeted = Intent(Intent.ACTION_SEND)
                targeted.setType("text/plain") // put here your mime type
                val activityInfo = info.activityInfo

                if (!TextUtils.isEmpty(content)) {
                    targeted.putExtra(Intent.EXTRA_TEXT, content)
                }
                if (!TextUtils.isEmpty(title)) {
                    targeted.putExtra(Intent.EXTRA_SUBJECT, title)
                }
                // TextUtils.isEmpty treats null and "" alike, so either one leaves the intent as
                // text/plain with no stream.
                if (!TextUtils.isEmpty(path)) {
                    if (uri == null) {
                        val out = File(path)
                        // Throws if the authority or file location does not match a declared
                        // provider. The loop does not catch this, so show fails.
                        uri = FileProvider.getUriForFile(context, "com.cyrarix.testdemo.fileprovider", out)
                    }
                    targeted.putExtra(Intent.EXTRA_STREAM, uri)

                    targeted.setType("image/jpeg")
                    // The read grant lets the chosen app open the provider URI.
                    targeted.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                packageNames.add(activityInfo.packageName)
                targeted.setPackage(activityInfo.packageName)
                targeted.setClassName(activityInfo.packageName, info.activityInfo!!.name)
                // Example: if only the ShareTypeQQ class name was chosen, only the intent for that
                // activity is kept, while every package is still recorded.
                if (activityNames.contains(activityInfo.name)) targetedShareIntents.add(targeted)
            }

            // The moment intent needs both the installed package and the chosen platform. A
            // failure while building it is printed and skipped.
            if (packageNames.contains("com.tencent.mm") && activityNames.contains(SharePlatforms.ShareTypeWechatMoment.type)) {
                try {
                    targetedShareIntents.add(shareWechatMoment(path, content))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A null or empty dialogTitle falls back to a fixed label.
            val label = if (TextUtils.isEmpty(dialogTitle)) "分享至" else dialogTitle!!

            // With no kept intents, nothing is shown.
            if (!targetedShareIntents.isEmpty()) {
                // The first kept intent is removed and becomes the chooser target; the remaining
                // ones become initial intents.
                val chooserIntent = Intent.createChooser(
                        targetedShareIntents.removeAt(0), label
                ) ?: return

                chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toTypedArray<Parcelable>()
                )

                // A missing activity shows a short toast with a fixed message instead of throwing.
                try {
                    context.startActivity(chooserIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Builds an explicit ACTION_SEND intent for the hard-coded moment component. An empty path
     * sends only the description extra as text/plain. Otherwise it attaches one provider URI as
     * image/jpeg with a read grant. Exceptions propagate to the caller.
     */
    @Throws(Exception::class)
    private fun shareWechatMoment(path: String?, content: String?): Intent {

        val intent = Intent()
        val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        intent.setComponent(comp)
        intent.putExtra("Kdescription", content)
        intent.action = Intent.ACTION_SEND;

        if (TextUtils.isEmpty(path)) {
            intent.setType("text/plain")
        } else {
            val uri = FileProvider.getUriForFile(context, "com.cyrarix.testdemo.fileprovider", File(path))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.setType("image/jpeg")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

}
