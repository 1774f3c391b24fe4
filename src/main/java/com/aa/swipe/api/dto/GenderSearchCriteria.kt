/*
 * Holds the gender a search is seeking, defaulting to UNDEFINED. It is serialized with
 * GenderSerializer and passed between Android components as a Parcelable, which writes the enum
 * constant's name and rebuilds it with valueOf.
 */
package com.aa.swipe.api.dto

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.GenderSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GenderSearchCriteria(
    @Serializable(with = GenderSerializer::class)
    val genderSeeking: Gender = Gender.UNDEFINED,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(genderSeeking.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenderSearchCriteria> =
            object : Parcelable.Creator<GenderSearchCriteria> {
                // Reading requires the exact name that writeToParcel stored. A null string or a
                // name matching no Gender constant throws instead of falling back to UNDEFINED.
                override fun createFromParcel(parcel: Parcel): GenderSearchCriteria =
                    GenderSearchCriteria(
                        genderSeeking = Gender.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<GenderSearchCriteria?> =
                    arrayOfNulls(size)
            }
    }
}
