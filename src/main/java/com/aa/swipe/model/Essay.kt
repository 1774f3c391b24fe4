/*
 * Holds one essay's fields and lets it travel through both kotlinx.serialization and Android
 * Parcels, where writeToParcel and Creator must keep the same field order.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Essay(
    val attributeType: Int,
    val contextTrackingId: String,
    val isPrimaryEssay: Boolean,
    val text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attributeType)
        dest.writeString(contextTrackingId)
        // Booleans are stored as an int, 1 or 0; reading treats any non-zero value as true.
        dest.writeInt(if (isPrimaryEssay) 1 else 0)
        dest.writeString(text)
    }

    class Creator : Parcelable.Creator<Essay> {
        override fun createFromParcel(parcel: Parcel): Essay {
            // Reads in write order; a null string throws at the !! check.
            return Essay(
                parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Essay?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Essay> = Creator()
    }
}
