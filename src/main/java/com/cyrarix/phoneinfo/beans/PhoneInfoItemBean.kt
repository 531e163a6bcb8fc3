/*
 * Item bean with mutable className and searchKey, typed through BaseItemBean; itemType() always
 * returns the ItemTypePhoneInfo value for every instance.
 */
package com.cyrarix.phoneinfo.beans

import com.cyrarix.module_plugin_base.beans.BaseItemBean
import com.cyrarix.module_plugin_base.beans.ItemTypeEnum

data class PhoneInfoItemBean(
    var className:String,
    var searchKey:String,
):BaseItemBean{
    override fun itemType(): Int {
        return ItemTypeEnum.ItemTypePhoneInfo.value
    }
}
