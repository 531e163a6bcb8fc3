package com.cyrarix.module_plugin_base.base

/**
 * 所有插件的View基类
 */
interface BaseView
