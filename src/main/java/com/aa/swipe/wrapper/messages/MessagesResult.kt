/*
 * Carries one user's messages outcome (removal flag, preview, timestamp, optional message id)
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, so a change to either side needs the same change to the other.
 */
package com.aa.swipe.wrapper.messages

import android.os.Parcel
import android.os.Parcelable

data class MessagesResult(
    val userId: String,
    val connectionRemoved: Boolean = false,
    val preview: String? = null,
    val timestamp: Long = 0L,
    val messageId: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessagesResult> {
            // Reads fields in writeToParcel's order; messageId reads the flag int, then a second
            // int only when the flag is nonzero, so a null id uses one int and an id of 42 uses
            // two.
            override fun createFromParcel(parcel: Parcel): MessagesResult {
                // userId is asserted non-null, so a null string in that slot throws.
                return MessagesResult(
                    userId = parcel.readString()!!,
                    connectionRemoved = parcel.readInt() != 0,
                    preview = parcel.readString(),
                    timestamp = parcel.readLong(),
                    messageId = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<MessagesResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // The reader takes any nonzero int as true.
        parcel.writeInt(if (connectionRemoved) 1 else 0)
        parcel.writeString(preview)
        parcel.writeLong(timestamp)
        // Presence flag first, then the value when there is one
        parcel.writeInt(if (messageId != null) 1 else 0)
        if (messageId != null) {
            parcel.writeInt(messageId)
        }
    }

    override fun describeContents(): Int = 0
}
