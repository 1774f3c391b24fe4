/*
 * Holds one page of current-interest items decoded from JSON and moves it between Android
 * components as a Parcel. If the JSON omits them, the paging fields default to page size 20 and
 * page index 1. writeToParcel and CREATOR must use the same field order: the item marker, the
 * items, then pageSize, pageIndex and paginationType.
 */
package com.aa.swipe.network.domains.dordaria.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentInterestResponse(
    @SerialName("items")
    val currentInterestItems: List<CurrentInterest>? = emptyList(),
    val pageSize: Int = 20,
    val pageIndex: Int = 1,
    @Serializable(with = LenientStringSerializer::class)
    val paginationType: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Null marker first, then the size and each item
        if (currentInterestItems == null) {
            // A 0 marker lets the reader rebuild null instead of an empty list.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentInterestItems.size)
            currentInterestItems.forEach { it.writeToParcel(dest, flags) }
        }
        writeInt(pageSize)
        writeInt(pageIndex)
        writeString(paginationType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentInterestResponse> =
            object : Parcelable.Creator<CurrentInterestResponse> {
                override fun createFromParcel(parcel: Parcel): CurrentInterestResponse {
                    // Reads back in write order, so a size of 3 means three CurrentInterest reads
                    // before the paging fields.
                    val currentInterestItems = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<CurrentInterest>(size).apply {
                            for (i in 0 until size) {
                                add(CurrentInterest.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                    // Kotlin evaluates the arguments left to right, so pageSize is read before
                    // pageIndex, as they were written.
                    return CurrentInterestResponse(
                        currentInterestItems,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CurrentInterestResponse?> = arrayOfNulls(size)
            }
    }
}
