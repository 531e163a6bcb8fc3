/*
 * Starts BasePluginProxyActivity with the PluginActivityBean as the "data" extra, but only when
 * the bean's plugin file exists on disk.
 */
package com.cyrarix.module_plugin_base.utils

import android.content.Context
import android.content.Intent
import com.cyrarix.module_plugin_base.base.BasePluginProxyActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import java.io.File

object PluginManager {

    const val TAG = "PluginManager"
    /**
     * 启动插件
     */
    fun startPlugin(context: Context?, pluginActivityBean: PluginActivityBean) {
        if(!File(pluginActivityBean.pluginPath).exists()){
            return
        }

        val intent = Intent(context, BasePluginProxyActivity::class.java)
        // NEW_TASK lets a non-Activity context start the activity; a null context makes the call
        // do nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("data", pluginActivityBean)
        context?.startActivity(intent)
    }
}
