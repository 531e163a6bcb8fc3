/*
 * Opens a system chooser limited to the chosen activities, sending text and several images. show
 * asks the package manager for activities that accept a plain-text ACTION_SEND. It builds one
 * ACTION_SEND_MULTIPLE intent per match, and keeps only those whose activity class was registered
 * through withPlatforms. A separate explicit intent is added when the moment platform was chosen
 * and its package is installed. The first kept intent becomes the chooser target, and the rest
 * become its initial intents. share and image must run before show for their values to be used.
 */
package com.cyrarix.module_share.impl

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import com.cyrarix.module_share.base.ShareBase
import com.cyrarix.module_share.base.SharePlatforms
import java.io.File

class ShareMultiple(private val context: Context) : ShareBase {
    private var path: Array<String>? = null
    private var title: String? = null
    private var content: String? = null
    private var dialogTitle: String? = null

    /**
     * Class names collected by withPlatforms. Repeated calls add to the set, and duplicates
     * collapse.
     */
    private val activityNames: MutableSet<String> = HashSet()

    override fun share(title: String?, content: String?, dialogTitle: String?): ShareBase {
        this.title = title
        this.content = content
        this.dialogTitle = dialogTitle

        return this
    }

    override fun image(paths: Array<String>): ShareBase {
        this.path = paths;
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
        // Only apps that accept plain-text sends are candidates, even though the intents built
        // below use ACTION_SEND_MULTIPLE.
        val resInfo = context.packageManager.queryIntentActivities(
                sendIntent,
                PackageManager.MATCH_DEFAULT_ONLY
        )

        if (!resInfo.isEmpty()) {
            val targetedShareIntents: MutableList<Intent> = ArrayList()

            // Built on the first target that needs it and reused for every later target.
            var contentUris: ArrayList<Uri>? = null;
            for (info in resInfo) {
                val targeted = Intent(Intent.ACTION_SEND_MULTIPLE)
                targeted.setType("text/plain") // put here your mime type
                val activityInfo = info.activityInfo

                if (!TextUtils.isEmpty(content)) {
                    targeted.putExtra(Intent.EXTRA_TEXT, content)
                }
                if (!TextUtils.isEmpty(title)) {
                    targeted.putExtra(Intent.EXTRA_SUBJECT, title)
                }

                // A single path attaches no image here; ShareHelper sends one path to ShareSingle
                // instead.
                if (path != null && path!!.size > 1) {
                    if (contentUris == null) {
                        contentUris = ArrayList()
                        for (item in path!!) {
                            val out = File(item)
                            // getUriForFile throws IllegalArgumentException if the authority or
                            // file location does not match a declared provider. Nothing here
                            // catches that, so it propagates out of show.
                            val uriForFile = FileProvider.getUriForFile(context, "com.cyrarix.testdemo.fileprovider", out)
                            contentUris.add(uriForFile)
                        }
                    }
                    targeted.putParcelableArrayListExtra(Intent.EXTRA_STREAM, contentUris);
                    targeted.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The image type replaces text/plain, and the read grant lets the receiving
                    // app open the provider URIs.
                    targeted.type = "image/jpeg"
                    targeted.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                packageNames.add(activityInfo.packageName)
                targeted.setPackage(activityInfo.packageName)
                targeted.setClassName(activityInfo.packageName, info.activityInfo!!.name)
                // Packages are recorded for every resolved target, but an intent is kept only if
                // its exact activity class was chosen.
                if (activityNames.contains(activityInfo.name)) targetedShareIntents.add(targeted)
            }

            // Any failure while building this intent is printed and skipped, so the other targets
            // are still offered.
            if (packageNames.contains("com.tencent.mm") && activityNames.contains(SharePlatforms.ShareTypeWechatMoment.type)) {
                try {
                    targetedShareIntents.add(shareWechatMoment(path, content))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A null or empty dialogTitle falls back to a fixed label.
            val label = if (TextUtils.isEmpty(dialogTitle)) "分享至" else dialogTitle!!

            if (targetedShareIntents.isEmpty()) return

            // Example: with three kept intents, the first becomes the chooser target and the other
            // two go into EXTRA_INITIAL_INTENTS.
            val chooserIntent = Intent.createChooser(
                targetedShareIntents.removeAt(0), label
            ) ?: return

            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                targetedShareIntents.toTypedArray()
            )

            // If the chooser cannot be started, a short toast with a fixed message is shown
            // instead of letting the exception escape.
            try {
                context.startActivity(chooserIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds an explicit intent for the hard-coded moment component. With no paths it sends only
     * the description extra as text/plain. Otherwise each path becomes a provider URI in
     * EXTRA_STREAM, with image/jpeg and a read grant. Exceptions propagate to the caller.
     */
    @Throws(Exception::class)
    private fun shareWechatMoment(paths: Array<String>?, content: String?): Intent {
        val intent = Intent()
        val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        intent.setComponent(comp)
        intent.putExtra("Kdescription", content)
        intent.action = Intent.ACTION_SEND_MULTIPLE;

        if (paths == null || paths.isEmpty()) {
            intent.type = "text/plain"
        } else {
            val uris = ArrayList<Uri>()
            for (item in paths) {
                val uri = FileProvider.getUriForFile(context, "com.cyrarix.testdemo.fileprovider", File(item))
                uris.add(uri)
            }

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.type = "image/jpeg" // 此处可发送多张等类型
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

}
