/*
 * Holds a streak reward decoded from JSON, where several wire names map to different property
 * names, and copies it into and out of an Android Parcel by hand. writeToParcel and
 * createFromParcel must stay in lockstep: they write and read fields in the same order, and put an
 * int flag before each nullable non-string value.
 */
package com.aa.swipe.network.domains.streaks.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Reward(
    val title: String,
    val subtitle: String,
    val rewardType: RewardType,
    @SerialName("rewardTypeId") val rewardId: Int,
    @SerialName("version") val displayVersion: Int? = null,
    @SerialName("ctaYesAction") val acceptCtaAction: RewardAction? = null,
    @SerialName("ctaYesCopy") val acceptCtaText: String? = null,
    @SerialName("ctaNoCopy") val declineCtaText: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // The enum is written by its name, so valueOf on read throws if no constant has that name.
        dest.writeString(rewardType.name)
        dest.writeInt(rewardId)
        // A flag of 0 marks null and 1 marks a value that follows; the reader treats any nonzero
        // flag as present.
        if (displayVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(displayVersion)
        }
        if (acceptCtaAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            acceptCtaAction.writeToParcel(dest, flags)
        }
        // These strings need no flag because writeString and readString carry null themselves.
        dest.writeString(acceptCtaText)
        dest.writeString(declineCtaText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> =
            object : Parcelable.Creator<Reward> {
                override fun createFromParcel(parcel: Parcel): Reward =
                    Reward(
                        title = parcel.readString()!!,
                        subtitle = parcel.readString()!!,
                        rewardType = RewardType.valueOf(parcel.readString()!!),
                        rewardId = parcel.readInt(),
                        displayVersion = if (parcel.readInt() != 0) parcel.readInt() else null,
                        acceptCtaAction = if (parcel.readInt() != 0) parcelableCreator<RewardAction>().createFromParcel(parcel) else null,
                        acceptCtaText = parcel.readString(),
                        declineCtaText = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<Reward?> = arrayOfNulls(size)
            }
    }
}
