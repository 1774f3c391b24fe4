package com.aa.swipe.network.domains.dordaria.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Serialized to JSON through kotlinx and to a Parcel by hand, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
@Serializable
data class SelfCurrentInterests(val interestId: String, val category: Int) : Parcelable {

    /** Holds the Parcelable creator for SelfCurrentInterests. */
    companion object {
        /** Parcelable.Creator that instantiates SelfCurrentInterests objects. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelfCurrentInterests> {

            /** Create a new SelfCurrentInterests instance from a Parcel.
             *
             * @param source Parcel to read from.
             * @return A new SelfCurrentInterests instance.
             */
            override fun createFromParcel(source: Parcel): SelfCurrentInterests {
                // Reads in write order, string then int. The !! throws if the Parcel holds a null
                // string, which writeToParcel never writes because interestId is non-null.
                return SelfCurrentInterests(
                    source.readString()!!,
                    source.readInt()
                )
            }

            /** Create a new array of SelfCurrentInterests instances.
             *
             * @param size Size of the array.
             * @return Array of SelfCurrentInterests instances with the given size.
             */
            override fun newArray(size: Int): Array<SelfCurrentInterests?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled into this Parcelable.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or
     * PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order must match createFromParcel: interestId first, then category.
        parcel.writeString(interestId)
        parcel.writeInt(category)
    }

}
