/*
 * Holds the flags, texts and codes describing one connection's interaction history, decoded from
 * JSON through kotlinx.serialization and handed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form one wire format and must stay in lockstep: each
 * nullable non-string field is written as a presence int (1 present, 0 null), followed by its
 * value only when present, and the reader consumes the same ints in the same order. Adding,
 * removing or reordering a field requires the same change on both sides, or later fields are read
 * from the wrong slots.
 */
package com.aa.swipe.network.domains.interactions.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ConnectionsHistoryStatus(
    val likePlusReceived: Boolean? = null,
    val willCauseMutual: Boolean? = null,
    val userLikeSent: Boolean? = null,
    val canSendUserLike: Boolean? = null,
    val canSendSuperLike: Boolean? = null,
    @Serializable(with = InteractionIntentSerializer::class)
    val receivedIntent: InteractionIntent? = null,
    val messageText: String? = null,
    val communicationType: Int? = null,
    val noteReceived: Boolean? = null,
    val sentIntent: Int? = null,
    val latestReceivedUserLikeReactionTypeId: Int? = null,
    val latestReceivedUserLikeReactionText: String? = null,
    val interactionContext: InteractionContext? = null
) : Parcelable {
    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Booleans travel as ints after their presence flag, so false writes 1 then 0, true writes
        // 1 then 1, and null writes a single 0 with no value slot.
        dest.run {
            likePlusReceived?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            willCauseMutual?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            userLikeSent?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            canSendUserLike?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            canSendSuperLike?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            // The enum is sent by constant name, and the reader rebuilds it with valueOf, which
            // throws if the name matches no constant.
            receivedIntent?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            // writeString accepts null and readString returns it, so string fields need no
            // separate presence flag.
            writeString(messageText)

            communicationType?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            noteReceived?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            sentIntent?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            latestReceivedUserLikeReactionTypeId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(latestReceivedUserLikeReactionText)

            // The nested context writes its own fields inline after the flag, so its CREATOR must
            // consume exactly what its writeToParcel produced before the parcel position is
            // correct again.
            interactionContext?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionsHistoryStatus> =
            object : Parcelable.Creator<ConnectionsHistoryStatus> {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // the order of these lines is the read order and must mirror writeToParcel.
                override fun createFromParcel(parcel: Parcel): ConnectionsHistoryStatus =
                    ConnectionsHistoryStatus(
                        likePlusReceived = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        willCauseMutual = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        userLikeSent = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        canSendUserLike = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        canSendSuperLike = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        receivedIntent =
                            if (parcel.readInt() == 0) null else InteractionIntent.valueOf(parcel.readString()!!),
                        messageText = parcel.readString(),
                        communicationType = if (parcel.readInt() == 0) null else parcel.readInt(),
                        noteReceived = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        sentIntent = if (parcel.readInt() == 0) null else parcel.readInt(),
                        latestReceivedUserLikeReactionTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        latestReceivedUserLikeReactionText = parcel.readString(),
                        interactionContext =
                            if (parcel.readInt() == 0) null else InteractionContext.CREATOR.createFromParcel(parcel)
                    )

                // Parcel fills this array when reading a list of these objects; its slots start as
                // null.
                override fun newArray(size: Int): Array<ConnectionsHistoryStatus?> = arrayOfNulls(size)
            }
    }
}
