/*
 * Describes one row of phone information: a subclass supplies the label and value, the source text
 * is loaded from an asset named after the concrete class, and permission requests go to the
 * attached view.
 */
package com.cyrarix.phoneinfo.module.phoneinfo

import com.cyrarix.phoneinfo.contract.PhoneInfoContract
import com.cyrarix.phoneinfo.utils.AssetHelper

abstract class BaseController {

    var phoneInfoView: PhoneInfoContract.View? = null
    val label: String @JvmName("label") get() = getLabel()
    val value: String @JvmName("value") get() = getValue()
    val sourceCode: String @JvmName("sourceCode") get() = getSourceCode()

    /**
     * Sends a one-element array of permission(); does nothing while no view is attached.
     */
    fun requestPermission(adapterPosition: Int) = phoneInfoView?.requestPhoneInfoPermission(arrayOf(permission()), adapterPosition)

    abstract fun getLabel(): String

    abstract fun getValue(): String

    open fun permission(): String {
        return ""
    }

    open fun hasPermission(): Boolean {
        return true
    }

    fun getSourceCode(): String {
        return AssetHelper.getAssetText("source/" + this.javaClass.simpleName + ".txt")
    }
}
