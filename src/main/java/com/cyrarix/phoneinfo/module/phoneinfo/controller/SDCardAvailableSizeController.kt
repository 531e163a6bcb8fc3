/*
 * Reports the free space that the app can use on the volume holding its external files directory.
 * StatFs measures the whole filesystem, not just the directory.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.os.StatFs
import android.text.format.Formatter

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class SDCardAvailableSizeController : BaseController() {

    override fun getLabel(): String = "SD卡剩余大小"

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        // No external storage mounted: no size to report.
        val path = context.getExternalFilesDir(null) ?: return ""
        val statFs = StatFs(path.path)
        //获取block的SIZE
        val blockSize = statFs.blockSizeLong
        //获取BLOCK数量
        val availableSize = statFs.availableBlocksLong
        // The multiplication is done in Long, so large volumes do not overflow. For example,
        // 4096-byte blocks times 1,000,000 available blocks is 4,096,000,000 bytes, which
        // Formatter turns into a readable size.
        return Formatter.formatFileSize(context, blockSize * availableSize)
    }

    override fun hasPermission(): Boolean =  true
}
