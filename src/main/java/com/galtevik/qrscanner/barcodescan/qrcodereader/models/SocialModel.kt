/*
 * Holds a social entry with an icon resource id, a name, a URI and a package string, and makes it
 * parcelable. The four fields are written and read back in declaration order.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.models

import android.os.Parcel
import android.os.Parcelable

data class SocialModel(
    val icon:Int,
    val name:String,
    val uri:String,
    val packageInfor:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(icon)
        dest.writeString(name)
        dest.writeString(uri)
        dest.writeString(packageInfor)
    }
    companion object CREATOR : Parcelable.Creator<SocialModel> {
        override fun createFromParcel(parcel: Parcel): SocialModel {
            // The int comes first, matching writeToParcel. Each string uses !!, so a null in the
            // parcel throws rather than building a partial model.
            return SocialModel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        }

        override fun newArray(size: Int): Array<SocialModel?> {
            return arrayOfNulls(size)
        }
    }
}
