/*
 * Holds one labelled value with its source code and permission state, and makes it Parcelable so
 * it can travel in a Parcel, including nested inside PluginActivityBean. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.cyrarix.module_plugin_base.beans

import android.os.Parcel
import android.os.Parcelable

data class PhoneInfoItemDetailBean(
    val label: String,
    var value: String?,
    val sourceCode: String,
    var hasPermission: Boolean = false,
    var permission: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(label)
            writeString(value)
            writeString(sourceCode)
            // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
            writeInt(if (hasPermission) 1 else 0)
            writeString(permission)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhoneInfoItemDetailBean> {
        override fun createFromParcel(parcel: Parcel): PhoneInfoItemDetailBean {
            return with(parcel) {
                // Fields are read in write order; only value may be null, and the other reads
                // assert non-null with !!.
                PhoneInfoItemDetailBean(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<PhoneInfoItemDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
