/*
 * Describes one badge in a strip and parcels it as three strings: the type's enum name, the text
 * and the tracking id, which are read back in that same order.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class BadgeStripBadge(
    val badgeType: BadgeStripBadgeType,
    val text: String,
    val trackingId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(badgeType.name)
        dest.writeString(text)
        dest.writeString(trackingId)
    }

    class Creator : Parcelable.Creator<BadgeStripBadge> {
        override fun createFromParcel(parcel: Parcel): BadgeStripBadge {
            // valueOf throws if the stored name matches no constant, so renaming a
            // BadgeStripBadgeType constant breaks parcels written under the old name; !! also
            // throws on a null string.
            val badgeType = BadgeStripBadgeType.valueOf(parcel.readString()!!)
            val text = parcel.readString()!!
            val trackingId = parcel.readString()!!
            return BadgeStripBadge(badgeType, text, trackingId)
        }

        override fun newArray(size: Int): Array<BadgeStripBadge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeStripBadge> = Creator()
    }
}
