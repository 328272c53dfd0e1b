/*
 * Holds a barcode type's name, requirement text, information text and ZXing format, and makes it
 * parcelable. The format is carried as its enum name string.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.models

import android.os.Parcel
import android.os.Parcelable
import com.google.zxing.BarcodeFormat

data class BarcodeModel (
    val name:String,
    val require:String,
    val information:String,
    val type: BarcodeFormat
):Parcelable{
    override fun describeContents(): Int { return 0}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(require)
        dest.writeString(information)
        // The enum is written by name and restored with valueOf. Reading a name that is not a
        // BarcodeFormat constant would throw.
        dest.writeString(type.name)

    }
    companion object CREATOR : Parcelable.Creator<BarcodeModel> {
        override fun createFromParcel(parcel: Parcel): BarcodeModel {
            // Fields are read back in the same order they were written. The !! makes a null string
            // fail at once.
            return BarcodeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                BarcodeFormat.valueOf(parcel.readString()!!)

            )
        }

        override fun newArray(size: Int): Array<BarcodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
