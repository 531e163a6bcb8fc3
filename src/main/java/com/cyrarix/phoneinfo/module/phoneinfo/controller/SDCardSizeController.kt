/*
 * Reports the total capacity of the volume holding the app's external files directory, from StatFs
 * block size times block count.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.StatFs
import android.text.format.Formatter

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class SDCardSizeController : BaseController() {
    override fun getLabel(): String = "SD 卡大小"

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        // No external storage mounted: no size to report.
        val path = context.getExternalFilesDir(null) ?: return ""
        val statFs = StatFs(path.path)
        //获取block的SIZE
        val blockSize = statFs.blockSizeLong
        //获取BLOCK数量
        val totalSize = statFs.blockCountLong
        // The product is in bytes and computed in Long. For example, 4096 times 30,000,000 blocks
        // is 122,880,000,000 bytes, formatted for display.
        return Formatter.formatFileSize(context, blockSize * totalSize)
    }

    override fun hasPermission(): Boolean = true
}
