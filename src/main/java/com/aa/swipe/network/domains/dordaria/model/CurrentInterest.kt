/*
 * Holds one interest entry that kotlinx.serialization decodes from JSON (with "imageUrl" mapped to
 * img) and that Android passes between components as a Parcel. writeToParcel and CREATOR must
 * handle the fields in the same order.
 */
package com.aa.swipe.network.domains.dordaria.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentInterest(
    val interestId: String,
    val name: String? = null,
    val description: String? = null,
    @SerialName("imageUrl")
    val img: String? = null,
    val categoryTitle: String? = null,
    val categoryIconUrl: String? = null,
    var category: Int,
    var contextTrackingId: String? = null,
    var isSelected: Boolean = false,
    val suggestions: List<String>? = null
) : Parcelable {

    /**
     * The order of the writes here must match the order of the reads in createFromParcel, because
     * a Parcel stores values by position and not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(interestId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(img)
        parcel.writeString(categoryTitle)
        parcel.writeString(categoryIconUrl)
        parcel.writeInt(category)
        parcel.writeString(contextTrackingId)
        // Parcel has no boolean write here, so isSelected is stored as 1 or 0 and read back as
        // true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeStringList(suggestions)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentInterest> = object : Parcelable.Creator<CurrentInterest> {
            override fun createFromParcel(parcel: Parcel): CurrentInterest {
                return CurrentInterest(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<CurrentInterest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
