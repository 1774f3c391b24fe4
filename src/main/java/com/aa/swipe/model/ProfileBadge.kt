/*
 * Pairs a badge kind with its display text. kotlinx serialization encodes the kind through
 * ProfileBadgeTypeSerializer, while Parcelable is written by hand: writeToParcel writes the enum
 * name and then the text, and createFromParcel reads them back in that same order.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProfileBadge(
    @Serializable(with = ProfileBadgeTypeSerializer::class)
    val badgeType: ProfileBadgeType,
    val text: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ProfileBadge> {

                override fun createFromParcel(parcel: Parcel): ProfileBadge {
                    return ProfileBadge(
                        badgeType = ProfileBadgeType.valueOf(parcel.readString()!!),
                        text = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ProfileBadge?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(badgeType.name)
        dest.writeString(text)
    }
}
