/*
 * Carries the profile screen's outcome back to its caller, written to and read from a Parcel by
 * hand. writeToParcel and createFromParcel must handle the same fields in the same order, or later
 * reads pick up the wrong values.
 */
package com.aa.swipe.v3.profile.presentation.routes

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.swipe.SwipeDecision

data class ProfileResult(
    val decision: SwipeDecision?,
    val userId: String?,
    val didVote: Boolean,
    val wasLastVisibleProfile: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 flag goes first so the reader knows whether a decision name follows; with no
        // decision, nothing more is written for it.
        dest.writeInt(if (decision != null) 1 else 0)
        decision?.let { dest.writeString(it.name) }
        dest.writeString(userId)
        dest.writeInt(if (didVote) 1 else 0)
        dest.writeInt(if (wasLastVisibleProfile) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProfileResult> {
        override fun createFromParcel(parcel: Parcel): ProfileResult {
            val hasDecision = parcel.readInt() != 0
            // valueOf throws if the stored name matches no SwipeDecision constant.
            val decision = if (hasDecision) SwipeDecision.valueOf(parcel.readString()!!) else null
            val userId = parcel.readString()
            val didVote = parcel.readInt() != 0
            val wasLast = parcel.readInt() != 0
            return ProfileResult(decision, userId, didVote, wasLast)
        }

        override fun newArray(size: Int): Array<ProfileResult?> = arrayOfNulls(size)
    }
}
