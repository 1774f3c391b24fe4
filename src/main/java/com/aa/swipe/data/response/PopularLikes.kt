/*
 * Carries a list of liked-user summaries with a total count, a popularity flag and a generation
 * time. kotlinx.serialization decodes it, and it passes between Android components as a
 * Parcelable. writeToParcel emits fields in a fixed order, and the Parcel constructors, reached
 * through each CREATOR, must read them back in exactly that order. TopLike records are parcelled
 * inline inside the outer list.
 */
package com.aa.swipe.data.response

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.GenderSerializer
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class PopularLikes(
    val topLikes: List<TopLike>,
    val count: Int,
    val allPopularUsers: Boolean,
    @Serializable(
        with = UTCDateSerializer::class
    )
    val generatedAt: Date
) : Parcelable {

    @Serializable
    data class TopLike(
        val publicUserId: String,
        val photoUrl: String,
        val isPopular: Boolean,
        @Serializable(with = GenderSerializer::class)
        val gender: Gender
    ) : Parcelable {
        /**
         * Reads follow writeToParcel's order; a null string throws from !!, and a name matching no
         * Gender constant throws from valueOf.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            Gender.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(publicUserId)
            parcel.writeString(photoUrl)
            // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isPopular) 1 else 0)
            parcel.writeString(gender.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TopLike> = object : Parcelable.Creator<TopLike> {
                override fun createFromParcel(parcel: Parcel): TopLike {
                    return TopLike(parcel)
                }

                override fun newArray(size: Int): Array<TopLike?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Elements are read back-to-back, matching writeToParcel (no per-element presence flag)
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<TopLike>(size).apply {
                // With a size of 2, exactly two TopLike records are read next; a size that
                // disagrees with what was written shifts every later field.
                repeat(size) {
                    add(TopLike.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readSerializable() as Date
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This size prefix tells the reader how many TopLike records follow.
        parcel.writeInt(topLikes.size)
        topLikes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(count)
        parcel.writeInt(if (allPopularUsers) 1 else 0)
        // Paired with readSerializable in the constructor, whose cast throws if the value read is
        // not a Date.
        parcel.writeSerializable(generatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopularLikes> = object : Parcelable.Creator<PopularLikes> {
            override fun createFromParcel(parcel: Parcel): PopularLikes {
                return PopularLikes(parcel)
            }

            override fun newArray(size: Int): Array<PopularLikes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
