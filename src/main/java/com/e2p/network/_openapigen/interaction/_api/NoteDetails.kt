/*
 * Holds one snapshot of note state in two halves, sent and received, each with a flag, an optional
 * latest timestamp and id, and a paywall flag, plus whether a new note may be sent and, if not,
 * why. The timestamps go through InstantSerializer when serialized. Equality, hashing and text
 * form are written by hand over the same ten properties.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendNoteReason
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * @param [canSendNote] [Nullable] - can send a new note
 */
@Serializable
class NoteDetails @JvmOverloads constructor(
    val isNoteSent: Boolean,
    @Serializable(with = InstantSerializer::class)
    val latestSentDate: Instant? = null,
    val latestSentId: Int? = null,

    val canSendNote: Boolean? = null,
    val cannotSendNoteReason: CannotSendNoteReason? = null,

    val isSentPaywalled: Boolean,

    val isNoteReceived: Boolean,
    @Serializable(with = InstantSerializer::class)
    val latestReceivedDate: Instant? = null,
    val latestReceivedId: Int? = null,

    val isReceivedPaywalled: Boolean
) {

    /**
     * Without this override, two instances holding identical values would compare unequal, since
     * the class is not a data class. Every property is compared in declaration order, and two null
     * nullable fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteDetails) return false

        if (isNoteSent != other.isNoteSent) return false
        if (latestSentDate != other.latestSentDate) return false
        if (latestSentId != other.latestSentId) return false
        if (canSendNote != other.canSendNote) return false
        if (cannotSendNoteReason != other.cannotSendNoteReason) return false
        if (isSentPaywalled != other.isSentPaywalled) return false
        if (isNoteReceived != other.isNoteReceived) return false
        if (latestReceivedDate != other.latestReceivedDate) return false
        if (latestReceivedId != other.latestReceivedId) return false
        if (isReceivedPaywalled != other.isReceivedPaywalled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isNoteSent.hashCode()
        // A null field adds 0 here. For example, with isNoteSent true (hash 1231) and
        // latestSentDate null, result becomes 31 * 1231 + 0 = 38161.
        result = 31 * result + (latestSentDate?.hashCode() ?: 0)
        result = 31 * result + (latestSentId?.hashCode() ?: 0)
        result = 31 * result + (canSendNote?.hashCode() ?: 0)
        result = 31 * result + (cannotSendNoteReason?.hashCode() ?: 0)
        result = 31 * result + isSentPaywalled.hashCode()
        result = 31 * result + isNoteReceived.hashCode()
        result = 31 * result + (latestReceivedDate?.hashCode() ?: 0)
        result = 31 * result + (latestReceivedId?.hashCode() ?: 0)
        result = 31 * result + isReceivedPaywalled.hashCode()
        return result
    }

    /**
     * Nulls print as "null", and instants use their own text form.
     */
    override fun toString(): String {
        return "NoteDetails(isNoteSent=$isNoteSent, latestSentDate=$latestSentDate, latestSentId=$latestSentId, canSendNote=$canSendNote, cannotSendNoteReason=$cannotSendNoteReason, isSentPaywalled=$isSentPaywalled, isNoteReceived=$isNoteReceived, latestReceivedDate=$latestReceivedDate, latestReceivedId=$latestReceivedId, isReceivedPaywalled=$isReceivedPaywalled)"
    }
}
