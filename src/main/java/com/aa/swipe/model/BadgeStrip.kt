/*
 * Holds a badge strip with a visible-count limit and moves it through Android Parcels or kotlinx
 * serialization. writeToParcel writes maxVisible, then the badge count, then each badge in list
 * order, and the Creator reads them back in exactly that order.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class BadgeStrip(
    val maxVisible: Int,
    val badges: List<BadgeStripBadge> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxVisible)
        // The Creator reads this count to know how many badge records follow, and a count of zero
        // gives an empty list.
        dest.writeInt(badges.size)
        for (badge in badges) {
            badge.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<BadgeStrip> {
        override fun createFromParcel(parcel: Parcel): BadgeStrip {
            val maxVisible = parcel.readInt()
            val badgesSize = parcel.readInt()
            val badges = ArrayList<BadgeStripBadge>(badgesSize)
            for (i in 0 until badgesSize) {
                badges.add(BadgeStripBadge.CREATOR.createFromParcel(parcel))
            }
            return BadgeStrip(maxVisible, badges)
        }

        override fun newArray(size: Int): Array<BadgeStrip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeStrip> = Creator()
    }
}
