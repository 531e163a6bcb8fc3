/*
 * Reports the battery charge level as a percentage string, read from BatteryManager. It needs no
 * permission.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import android.content.Context
import android.os.BatteryManager

import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

class PowerController : BaseController() {
    override fun getLabel(): String = "设备电量"

    override fun getValue(): String {
        val context = BaseApplication.INSTANCE
        val manager = context.getSystemService(Context.BATTERY_SERVICE)
        // The `is` test covers a null or unexpected service, which gives an empty string instead
        // of failing a cast. A capacity of 87 gives "87 %".
        return if(manager is BatteryManager) {
             "${manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)} %"
        }else{
            ""
        }
    }

    override fun hasPermission(): Boolean = true
}
