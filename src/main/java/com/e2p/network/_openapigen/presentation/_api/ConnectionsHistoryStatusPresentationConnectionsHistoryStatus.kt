/*
 * Holds the status of one connection with another user, as decoded from a serialized API payload:
 * like, message, super-like and note flags, the reasons for what can or cannot be sent, connection
 * dates, display texts and media details. kotlinx.serialization builds instances through the
 * generated serializer, and the two Instant fields are routed through InstantSerializer. All
 * properties are read-only vals. Equality, hashing and text form are written out by hand over
 * every property in declaration order, so a property added or removed must be changed in all three
 * overrides together.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CanSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.presentation._enum.ConnectionHistoryStatus
import com.e2p.network._openapigen.eepresentation._enum.ContextItemState
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import com.e2p.network._openapigen.presentation._enum.MessagesMessageTypeResponse
import com.e2p.network._openapigen.presentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
class ConnectionsHistoryStatusPresentationConnectionsHistoryStatus @JvmOverloads constructor(
    public val userId: String,
    public val userLikeSent: Boolean,
    public val canSendUserLike: Boolean,
    public val messageSent: Boolean,
    public val messageReceived: Boolean,
    public val receivedMessageCount: Int? = null,
    public val canSendMessage: Boolean,
    public val willAllowSendMessageAfterMutual: Boolean,
    public val cannotSendMessageReason: CannotSendMessageReason? = null,
    public val canSendMessageReason: CanSendMessageReason? = null,
    public val connectionHistoryStatus: ConnectionHistoryStatus? = null,
    @Serializable(with = InstantSerializer::class)
    public val connectionDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastInteractionDate: Instant? = null,
    public val connectionSummaryText: String? = null,
    public val yourTurnText: String? = null,
    public val messageText: String? = null,
    public val communicationType: MessagesMessageTypeResponse? = null,
    public val externalPhotoUrl: String? = null,
    public val isRff: Boolean,
    public val isConversationDeleted: Boolean? = null,
    public val superLikeReceived: Boolean,
    public val canSendSuperLike: Boolean,
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    public val willCauseMutual: Boolean? = null,
    public val isMutual: Boolean? = null,
    public val isFromTopSpot: Boolean,
    public val topSpotType: TopSpotTypes? = null,
    public val mediaType: ContextItemType? = null,
    public val mediaState: ContextItemState? = null,
    public val mediaContent: String? = null,
    public val canViewReceivedInteractions: Boolean,
    public val interactionSent: Boolean,
    public val noteSent: Boolean,
    public val noteReceived: Boolean,
    public val anyLikeReceived: Boolean,
) {
    // Two instances are equal only when every property matches. Enums compare by identity, and
    // strings, Instants and boxed values compare with their own equals.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal to itself, which skips the field-by-field checks.
        if (this === other) return true

        // Null or any other type yields false. After this check, other is smart-cast, so the
        // comparisons below read its properties directly.
        if (other !is ConnectionsHistoryStatusPresentationConnectionsHistoryStatus) return false
        if (userId != other.userId) return false
        if (userLikeSent != other.userLikeSent) return false
        if (canSendUserLike != other.canSendUserLike) return false
        if (messageSent != other.messageSent) return false
        if (messageReceived != other.messageReceived) return false
        // On nullable properties, != is null-aware: two nulls count as equal, and null against 0
        // counts as different.
        if (receivedMessageCount != other.receivedMessageCount) return false
        if (canSendMessage != other.canSendMessage) return false
        if (willAllowSendMessageAfterMutual != other.willAllowSendMessageAfterMutual) return false
        if (cannotSendMessageReason != other.cannotSendMessageReason) return false
        if (canSendMessageReason != other.canSendMessageReason) return false
        if (connectionHistoryStatus != other.connectionHistoryStatus) return false
        // Instants are compared by value through Instant.equals, so two separately decoded but
        // identical timestamps still match.
        if (connectionDate != other.connectionDate) return false
        if (lastInteractionDate != other.lastInteractionDate) return false
        if (connectionSummaryText != other.connectionSummaryText) return false
        if (yourTurnText != other.yourTurnText) return false
        if (messageText != other.messageText) return false
        if (communicationType != other.communicationType) return false
        if (externalPhotoUrl != other.externalPhotoUrl) return false
        if (isRff != other.isRff) return false
        if (isConversationDeleted != other.isConversationDeleted) return false
        if (superLikeReceived != other.superLikeReceived) return false
        if (canSendSuperLike != other.canSendSuperLike) return false
        if (cannotSendSuperLikeReason != other.cannotSendSuperLikeReason) return false
        if (cannotSendUserLikeReason != other.cannotSendUserLikeReason) return false
        if (willCauseMutual != other.willCauseMutual) return false
        if (isMutual != other.isMutual) return false
        if (isFromTopSpot != other.isFromTopSpot) return false
        if (topSpotType != other.topSpotType) return false
        if (mediaType != other.mediaType) return false
        if (mediaState != other.mediaState) return false
        if (mediaContent != other.mediaContent) return false
        if (canViewReceivedInteractions != other.canViewReceivedInteractions) return false
        if (interactionSent != other.interactionSent) return false
        if (noteSent != other.noteSent) return false
        if (noteReceived != other.noteReceived) return false
        if (anyLikeReceived != other.anyLikeReceived) return false

        // Reached only when none of the property checks returned early.
        return true
    }

    // Folds every property into one Int by repeatedly multiplying by 31 and adding the next hash,
    // in the same order and over the same properties that equals compares. Objects that equals
    // accepts therefore always produce the same hash.
    override fun hashCode(): Int {
        // userId is non-null, so its hash seeds the result directly. For example, userId "a" gives
        // 97, and userLikeSent true adds Boolean's 1231, giving 31 * 97 + 1231 = 4238.
        var result = userId.hashCode()
        result = 31 * result + userLikeSent.hashCode()
        result = 31 * result + canSendUserLike.hashCode()
        result = 31 * result + messageSent.hashCode()
        result = 31 * result + messageReceived.hashCode()
        // A null property contributes 0, so null and a value whose hash is 0 fold to the same
        // step. equals still tells them apart.
        result = 31 * result + (receivedMessageCount?.hashCode() ?: 0)
        result = 31 * result + canSendMessage.hashCode()
        result = 31 * result + willAllowSendMessageAfterMutual.hashCode()
        result = 31 * result + (cannotSendMessageReason?.hashCode() ?: 0)
        result = 31 * result + (canSendMessageReason?.hashCode() ?: 0)
        result = 31 * result + (connectionHistoryStatus?.hashCode() ?: 0)
        result = 31 * result + (connectionDate?.hashCode() ?: 0)
        result = 31 * result + (lastInteractionDate?.hashCode() ?: 0)
        result = 31 * result + (connectionSummaryText?.hashCode() ?: 0)
        result = 31 * result + (yourTurnText?.hashCode() ?: 0)
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + (communicationType?.hashCode() ?: 0)
        result = 31 * result + (externalPhotoUrl?.hashCode() ?: 0)
        // Boolean hashes are 1231 for true and 1237 for false, so flipping any single flag changes
        // the result.
        result = 31 * result + isRff.hashCode()
        result = 31 * result + (isConversationDeleted?.hashCode() ?: 0)
        result = 31 * result + superLikeReceived.hashCode()
        result = 31 * result + canSendSuperLike.hashCode()
        result = 31 * result + (cannotSendSuperLikeReason?.hashCode() ?: 0)
        result = 31 * result + (cannotSendUserLikeReason?.hashCode() ?: 0)
        result = 31 * result + (willCauseMutual?.hashCode() ?: 0)
        result = 31 * result + (isMutual?.hashCode() ?: 0)
        result = 31 * result + isFromTopSpot.hashCode()
        result = 31 * result + (topSpotType?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (mediaState?.hashCode() ?: 0)
        result = 31 * result + (mediaContent?.hashCode() ?: 0)
        result = 31 * result + canViewReceivedInteractions.hashCode()
        result = 31 * result + interactionSent.hashCode()
        result = 31 * result + noteSent.hashCode()
        result = 31 * result + noteReceived.hashCode()
        result = 31 * result + anyLikeReceived.hashCode()
        // Int arithmetic wraps on overflow without raising an error, so with this many properties
        // the result is often negative. Only equality of hashes matters to callers such as
        // HashMap.
        return result
    }

    // Lists every property as name=value in declaration order. Null properties print as the text
    // "null", and the Instant and enum fields use their own toString. Free-text fields such as
    // messageText and mediaContent appear in full.
    override fun toString(): String {
        return "ConnectionsHistoryStatusPresentationConnectionsHistoryStatus(userId=$userId, userLikeSent=$userLikeSent, canSendUserLike=$canSendUserLike, messageSent=$messageSent, messageReceived=$messageReceived, receivedMessageCount=$receivedMessageCount, canSendMessage=$canSendMessage, willAllowSendMessageAfterMutual=$willAllowSendMessageAfterMutual, cannotSendMessageReason=$cannotSendMessageReason, canSendMessageReason=$canSendMessageReason, connectionHistoryStatus=$connectionHistoryStatus, connectionDate=$connectionDate, lastInteractionDate=$lastInteractionDate, connectionSummaryText=$connectionSummaryText, yourTurnText=$yourTurnText, messageText=$messageText, communicationType=$communicationType, externalPhotoUrl=$externalPhotoUrl, isRff=$isRff, isConversationDeleted=$isConversationDeleted, superLikeReceived=$superLikeReceived, canSendSuperLike=$canSendSuperLike, cannotSendSuperLikeReason=$cannotSendSuperLikeReason, cannotSendUserLikeReason=$cannotSendUserLikeReason, willCauseMutual=$willCauseMutual, isMutual=$isMutual, isFromTopSpot=$isFromTopSpot, topSpotType=$topSpotType, mediaType=$mediaType, mediaState=$mediaState, mediaContent=$mediaContent, canViewReceivedInteractions=$canViewReceivedInteractions, interactionSent=$interactionSent, noteSent=$noteSent, noteReceived=$noteReceived, anyLikeReceived=$anyLikeReceived)"
    }
}
