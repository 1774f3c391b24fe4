/*
 * Parcelable form of one WarningDrawerMatch, converted to and from it by toMatch and fromMatch.
 * The parcel layout is the name, then the photo URL, then the remaining seconds as a long, and
 * CREATOR reads them back in that order.
 */
package com.aa.swipe.chivalrymode.drawer.view

import android.os.Parcel
import android.os.Parcelable
import app.drameren.warning.WarningDrawerMatch

data class DramerenModeWarningStrikeDrawerMatchArgs(
    private val name: String,
    private val photoUrl: String,
    private val remainingTimeSeconds: Long
) : Parcelable {

    /**
     * No file descriptors are carried, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel below. DramerenModeDrawerArgs writes these fields inline
     * in its own parcel, so any change here also shifts the fields that follow the matches.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(photoUrl)
        dest.writeLong(remainingTimeSeconds)
    }

    fun toMatch() = WarningDrawerMatch(name, photoUrl, remainingTimeSeconds)

    companion object {
        fun fromMatch(match: WarningDrawerMatch): DramerenModeWarningStrikeDrawerMatchArgs {
            return DramerenModeWarningStrikeDrawerMatchArgs(
                name = match.name,
                photoUrl = match.photoUrl,
                remainingTimeSeconds = match.remainingTimeSeconds
            )
        }

        // DramerenModeDrawerArgs calls this once per match while reading its own parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<DramerenModeWarningStrikeDrawerMatchArgs> =
            object : Parcelable.Creator<DramerenModeWarningStrikeDrawerMatchArgs> {
                override fun createFromParcel(parcel: Parcel): DramerenModeWarningStrikeDrawerMatchArgs {
                    return DramerenModeWarningStrikeDrawerMatchArgs(
                        name = parcel.readString()!!,
                        photoUrl = parcel.readString()!!,
                        remainingTimeSeconds = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<DramerenModeWarningStrikeDrawerMatchArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
