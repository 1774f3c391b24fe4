/*
 * Carries a list of Detail entries through kotlinx.serialization and Android Parcels.
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Interaction(
    val details: List<Detail> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interaction> = object : Parcelable.Creator<Interaction> {
            override fun createFromParcel(source: Parcel): Interaction = Interaction(source)
            override fun newArray(size: Int): Array<Interaction?> = arrayOfNulls(size)
        }
    }

    // Reads the element count, then each Detail without per-item null markers
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Detail.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first because the Parcel constructor sizes its list from it; an
        // empty list writes only 0.
        dest.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(dest, flags)
        }
    }
}
