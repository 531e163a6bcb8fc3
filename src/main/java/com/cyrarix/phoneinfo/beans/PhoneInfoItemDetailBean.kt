/*
 * Carries a label, a value and a source-code string as an immutable record that can be passed
 * through an Android Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.cyrarix.phoneinfo.beans

import android.os.Parcel
import android.os.Parcelable

data class PhoneInfoItemDetailBean(val label:String,val value:String,val sourceCode:String):Parcelable{
    companion object CREATOR:Parcelable.Creator<PhoneInfoItemDetailBean>{
        override fun createFromParcel(parcel: Parcel): PhoneInfoItemDetailBean {

            // Reads the strings back in the order writeToParcel wrote them, so label, value, then
            // sourceCode.
            return PhoneInfoItemDetailBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhoneInfoItemDetailBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(sourceCode)
    }
}
