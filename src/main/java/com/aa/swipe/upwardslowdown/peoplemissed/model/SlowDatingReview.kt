/*
 * Data for the slow-dating review: when dating resets, a list of users, and an optional blog link
 * with CTA texts. In JSON the date goes through UTCDateSerializer, and the keys
 * blogCtaTitle/blogCtaSubTitle map onto the community-named properties. Parceling is written by
 * hand: writeToParcel and CREATOR must agree on one field order (date, user count, each user, then
 * three strings).
 */
package com.aa.swipe.upwardslowdown.peoplemissed.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.model.User
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.ArrayList
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("MagicNumber")
@Serializable
data class SlowDatingReview(
    @Serializable(with = UTCDateSerializer::class)
    val datingResetsAtDateTimeOffset: Date,
    val users: List<User>,
    val blogUrl: String? = null,
    @SerialName("blogCtaTitle")
    val communityCtaTitle: String? = null,
    @SerialName("blogCtaSubTitle")
    val communityCtaSubtitle: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SlowDatingReview> {
            override fun createFromParcel(parcel: Parcel): SlowDatingReview {
                // The date is written first by writeToParcel, so it is read first.
                val date = parcel.readSerializable() as Date
                // The count comes before the user records. For example, 2 users are stored as int
                // 2 followed by two User records, each read back in turn.
                val usersSize = parcel.readInt()
                val users = ArrayList<User>(usersSize)
                for (i in 0 until usersSize) {
                    users.add(User.CREATOR.createFromParcel(parcel))
                }
                // readString returns null where writeString stored null, so the three optional
                // fields keep their nulls.
                val blogUrl = parcel.readString()
                val blogCtaTitle = parcel.readString()
                val blogCtaSubTitle = parcel.readString()
                return SlowDatingReview(
                    date,
                    users,
                    blogUrl,
                    blogCtaTitle,
                    blogCtaSubTitle
                )
            }

            override fun newArray(size: Int): Array<SlowDatingReview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Keep this order identical to createFromParcel. Any change to one side must be made on the
     * other, or later fields are read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(datingResetsAtDateTimeOffset)
        dest.writeInt(users.size)
        users.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(blogUrl)
        dest.writeString(communityCtaTitle)
        dest.writeString(communityCtaSubtitle)
    }
}
