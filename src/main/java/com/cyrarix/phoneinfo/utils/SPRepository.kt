/*
 * Holds app settings as properties delegated to SPUtil, each under its own key with a default, and
 * shared through the single INSTANCE; MainPresenter reads and writes the update-check fields.
 */
package com.cyrarix.phoneinfo.utils

import com.cyrarix.module_plugin_base.utils.SPUtil

class SPRepository private constructor() {

    companion object {
        /**
         * Created eagerly; the private constructor keeps this the only instance.
         */
        val INSTANCE = SPRepository()
    }

    /**
     * The default of 0 lets the first update check pass the one-hour throttle, since any current
     * time is far beyond it.
     */
    var lastUpdateCheckTime by SPUtil<Long>("lastUpdateCheckTime", 0L)

    var currentAdSdk by SPUtil("current_ad_sdk", "tengxun")

    var alertStatus by SPUtil("alert_status", false)

    var skin_path by SPUtil("skin_path", "")


    //Biz

    //01.列表
    var list_json by SPUtil("list_json", "");
    //02.容器
    var container_json by SPUtil("container_json", "");
    //03.对话框
    var dialog_json by SPUtil("dialog_json", "");
    //04.动画
    var animation_json by SPUtil("animation_json", "");
    //05.翻页
    var flip_json by SPUtil("flip_json", "");
    //06.图形
    var figure_json by SPUtil("figure_json", "");
    //07.算法
    var algorithm_json by SPUtil("algorithm_json", "");
    //08.多媒体
    var media_json by SPUtil("media_json", "");
    //09.传感器
    var sensor_json by SPUtil("sensor_json", "");
    //10.网络
    var network_json by SPUtil("network_json", "");
    //11.AI
    var ai_json by SPUtil("ai_json", "");
    //12.工具集
    var utilities_json by SPUtil("utilities_json", "");

}
