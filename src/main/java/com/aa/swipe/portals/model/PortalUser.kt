/*
 * Holds a user's profile fields, serializable with kotlinx.serialization and passable between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.aa.swipe.portals.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PortalUser(
    val name: String? = null,
    val loc: String? = null,
    val age: Int? = null,
    val id: String,
    val image: String? = null,
    val milesAway: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PortalUser> {
            // Reads in exactly the order writeToParcel wrote; the !! on id throws if the parcel
            // held a null string there.
            override fun createFromParcel(parcel: Parcel) =
                PortalUser(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )

            override fun newArray(size: Int) = arrayOfNulls<PortalUser?>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(loc)
        // Nullable ints are written as a presence flag followed by the value
        if (age == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(age)
        }
        dest.writeString(id)
        dest.writeString(image)
        // For milesAway = 12 the parcel gets 1 then 12, and the reader sees the nonzero flag and
        // reads 12.
        if (milesAway == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(milesAway)
        }
    }
}
