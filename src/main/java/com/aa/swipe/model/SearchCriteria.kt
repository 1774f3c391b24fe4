/*
 * Carries search filter settings, serialized under the listed keys and passed between Android
 * components as a Parcelable. The parcel is written and read by position, so writeToParcel and
 * Creator.createFromParcel must keep the same field order; gender travels as its enum constant
 * name.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.GenderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchCriteria (
    @SerialName("searchDistance") var distance: Int = 0,
    @SerialName("genderSeeking") @Serializable(with = GenderSerializer::class) var gender: Gender = Gender.UNDEFINED,
    var minAge: Int = 0,
    var maxAge: Int = 0,
    @SerialName("searchDistanceDisplay") var searchDisplayDistance: String = ""
) : BaseModel(), Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order is distance, gender, minAge, maxAge, then display text, and createFromParcel
     * reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(distance)
            writeString(gender.name)
            writeInt(minAge)
            writeInt(maxAge)
            writeString(searchDisplayDistance)
        }
    }

    class Creator : Parcelable.Creator<SearchCriteria> {
        override fun createFromParcel(parcel: Parcel): SearchCriteria {
            return SearchCriteria(
                parcel.readInt(),
                Gender.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchCriteria?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCriteria> = Creator()
    }
}
