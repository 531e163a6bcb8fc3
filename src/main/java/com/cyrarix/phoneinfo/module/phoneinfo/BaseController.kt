package com.cyrarix.phoneinfo.module.phoneinfo

import com.cyrarix.phoneinfo.utils.AssetHelper

abstract class BaseController {

    abstract fun getLabel(): String

    abstract fun getValue(): String

    open fun permission(): String {
        return ""
    }

    open fun hasPermission(): Boolean {
        return true
    }

    fun getSourceCode(): String {
        // The asset name comes from the runtime simple class name, so renaming a subclass means
        // renaming its source file.
        return AssetHelper.getAssetText("source/" + this.javaClass.simpleName + ".txt")
    }
}
