package com.aa.swipe.network.domains.dordaria.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as a JSON object whose list sits under the key "items".
 */
@Serializable
data class SelfCurrentInterestsRequest(
    @SerialName("items")
    val selfCurrentInterests: List<SelfCurrentInterests>
) : Parcelable {

    /** Holds the Parcelable creator for SelfCurrentInterestsRequest. */
    companion object {
        /** Parcelable.Creator that instantiates SelfCurrentInterestsRequest objects. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelfCurrentInterestsRequest> {

            /** Create a new SelfCurrentInterestsRequest instance from a Parcel.
             *
             * @param source Parcel to read from.
             * @return A new SelfCurrentInterestsRequest instance.
             */
            override fun createFromParcel(source: Parcel): SelfCurrentInterestsRequest {
                // Layout is a count followed by the items. For example, two items are stored as 2,
                // id, category, id, category. A count of 0 yields an empty list, and a negative
                // count makes ArrayList throw IllegalArgumentException.
                val size = source.readInt()
                val list = ArrayList<SelfCurrentInterests>(size)
                for (i in 0 until size) {
                    // Items are stored inline with no class name, so they must be read through
                    // this creator in the order writeToParcel wrote them.
                    list.add(SelfCurrentInterests.CREATOR.createFromParcel(source))
                }

                return SelfCurrentInterestsRequest(list)
            }

            /** Create a new array of SelfCurrentInterestsRequest instances.
             *
             * @param size Size of the array.
             * @return Array of SelfCurrentInterestsRequest instances with the given size.
             */
            override fun newArray(size: Int): Array<SelfCurrentInterestsRequest?> {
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
        // The count must come before the items, because createFromParcel reads it first to know
        // how many follow.
        parcel.writeInt(selfCurrentInterests.size)
        selfCurrentInterests.forEach { it.writeToParcel(parcel, flags) }
    }

}
