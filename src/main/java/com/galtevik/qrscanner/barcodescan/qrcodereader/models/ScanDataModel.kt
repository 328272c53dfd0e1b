/*
 * Stores one scan-history record, as a Room row in the "scan_history" table and as a Parcelable.
 * An id of 0 lets Room generate the key on insert. isFavourite is the only mutable field, so a
 * record's favourite state can be changed in place. Both booleans cross the parcel as ints, 1 for
 * true and 0 for false.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scan_history")
data class ScanDataModel(

    @PrimaryKey(autoGenerate = true)
    val id: Long =0L,
    val contents: String,
    val contentToDisplay: String,
    val date: Long,
    val type: String,
    val isCreated: Boolean = false,
    var isFavourite: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(contents)
        dest.writeString(contentToDisplay)
        dest.writeLong(date)
        dest.writeString(type)
        dest.writeInt(if (isCreated) 1 else 0)
        dest.writeInt(if(isFavourite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ScanDataModel> {
        /**
         * Values are read in write order: id, contents, contentToDisplay, date, type, then the two
         * flags. Reordering either side would shift every field after the change.
         */
        override fun createFromParcel(parcel: Parcel): ScanDataModel {
            return ScanDataModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ScanDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
