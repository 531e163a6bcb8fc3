/*
 * Describes one list entry, either a plugin launch target or a phone-info row, and makes it
 * Parcelable. Path properties are derived from pluginPath. writeToParcel and createFromParcel
 * share one field order, and the nested PhoneInfoItemDetailBean is written inline behind a
 * presence flag.
 */
package com.cyrarix.module_plugin_base.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.cyrarix.module_plugin_base.utils.ResUtils

data class PluginActivityBean(
    var id: String = "",
    var itemName: String = "",
    var pluginPath: String = "",
    var className: String = "",
    var searchKey: String = "",
    var codeUrl: String = "",
    var download: String = "",
    var type: String? = "",
    var hash: String = "",
    var groupName: String = "",
    var shouldShowGroupName: Boolean = false,
    var show: Boolean = false,
    var itemType: Int = ItemTypeEnum.ItemTypePhoneInfo.value,
    var systemInfoDetail: PhoneInfoItemDetailBean? = null,
    var fromShortCut: Boolean = false
) : Parcelable {

    /**
     * Declared in the body, so equals, hashCode, copy and the parcel all skip it; it is null after
     * unparcelling.
     */
    var itemListBgType: ObservableField<ItemListBgType>? = null

    val fullPluginPath: String get() {
        // Plain concatenation, so filesDir /data/x/files plus pluginPath /p/a.apk gives
        // /data/x/files/p/a.apk; a null context puts the text null in front.
        return "${ResUtils.context?.filesDir}$pluginPath"
    }

    val pluginName: String get() {
        // Takes the text after the last slash, so /p/a.apk gives a.apk; with no slash, lastIndexOf
        // returns -1 and the whole path comes back.
        return pluginPath.substring(pluginPath.lastIndexOf('/') + 1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(itemName)
            writeString(pluginPath)
            writeString(className)
            writeString(searchKey)
            writeString(codeUrl)
            writeString(download)
            writeString(type)
            writeString(hash)
            writeString(groupName)
            writeInt(if (shouldShowGroupName) 1 else 0)
            writeInt(if (show) 1 else 0)
            writeInt(itemType)
            // Writes 1 and then the nested fields, or only 0 when absent; reading checks this flag
            // before parsing the nested bean.
            systemInfoDetail?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeInt(if (fromShortCut) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PluginActivityBean> {
        override fun createFromParcel(parcel: Parcel): PluginActivityBean {
            return with(parcel) {
                PluginActivityBean(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0,
                    readInt(),
                    if (readInt() != 0) PhoneInfoItemDetailBean.createFromParcel(this) else null,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<PluginActivityBean?> {
            return arrayOfNulls(size)
        }
    }

}
