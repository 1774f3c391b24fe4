package com.e2p.network._openapigen.affinitypresentation._api


import com.e2p.network._openapigen.okcupidpresentation._api.MatchLocation
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant

import kotlinx.serialization.Serializable

@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
    /**
     * Matched partner's user id.
     */
    public val userId: String? = null,
    /**
     * Matched partner's hashed user id.
     */
    public val userIdHash: String? = null,
    /**
     * Matched partner's handle
     */
    public val handle: String? = null,
    /**
     * Matched partner's age
     * @format int32
     */
    public val age: Int? = null,
    public val gender: Gender? = null,
    /**
     * Matched partner's primary photo URI.
     */
    public val primaryPhotoUri: String? = null,
    /**
     * Matched partner's primary photo thumbnail URI.
     */
    public val primaryPhotoThumbnailUri: String? = null,
    public val primaryPhotoUriType: PhotoUriType? = null,
    public val isUnread: Boolean,
    public val isMatchHidden: Boolean,
    public val isProfileHidden: Boolean,
    public val isYourTurn: Boolean,
    public val isSuperLikeReceived: Boolean,
    public val isLikePlusReceived: Boolean,
    public val isFromTopSpot: Boolean,
    public val topSpotType: TopSpotTypes? = null,
    public val onlineStatus: OnlineStatusType? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastOnlineDt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastInteractionDt: Instant? = null,
    public val matchText: String? = null,
    public val matchSecondaryText: String? = null,
    public val matchTextType: MatchTextType? = null,
    public val messageText: String? = null,
    /**
     * Count of total messages received of this conversation
     * @format int32
     */
    public val receivedMessageCount: Int,
    /**
     * Partner location
     */
    public val location: MatchLocation? = null,
    /**
     * true : Can send message
     */
    public val canSendMessage: Boolean? = null,
    public val isMatchActive: Boolean? = null,
    /**
     * @format int32
     */
    public val numDaysLeftInActiveMatch: Int? = null,
    /**
     * true : User like is sent in this match
     */
    public val isUserLikeSent: Boolean,
    /**
     * true : Can send user like
     */
    public val canSendUserLike: Boolean,
    /**
     * Set with the reason the creator cannot send a user like.
     */
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    /**
     * true : Superlike is sent in this match
     */
    public val isSuperLikeSent: Boolean,
    /**
     * true : Can send Superlike
     */
    public val canSendSuperLike: Boolean? = null,
    /**
     * Set with the reason the creator cannot send a SuperLike.
     */
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    /**
     * true : Plus Like is sent in this match
     */
    public val isLikePlusSent: Boolean,
    /**
     * true : Can send Plus Like
     */
    public val canSendLikePlus: Boolean? = null,
    /**
     * Set with the reason the creator cannot send a Plus Like.
     */
    public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    public val interactionIntent: Intent? = null,
    public val mutualIntent: MutualIntent? = null,
    /**
     * Reason why the match is free
     */
    public val freeReason: FreeReason? = null,
    /**
     * Date of last received message.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastMessageReceivedDate: Instant? = null,
    /**
     * Last received message type.
     */
    public val lastMessageReceivedType: InteractionMessageType? = null,
    /**
     * Date of last sent message.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastMessageSentDate: Instant? = null,
    /**
     * Last sent message type.
     */
    public val lastMessageSentType: InteractionMessageType? = null,
    /**
     * Set if a message was sent or received in either direction.
     */
    public val hasSentOrReceivedMessage: Boolean,
    /**
     * Latest time a user like was received.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeReceivedDate: Instant? = null,
    /**
     * Latest time a user like was sent.
     */
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeSentDate: Instant? = null,
    /**
     * Flag indicating if partner has taken selfie verification
     */
    public val isSelfieVerified: Boolean? = null,
    /**
     * Flag indicating if partner has phone number verified
     */
    public val isPhoneVerified: Boolean? = null,
    /**
     * Flag indicating creator has sent note
     */
    public val isNoteSent: Boolean,
    /**
     * Flag indicating partner has sent note
     */
    public val isNoteReceived: Boolean,
    /**
     * TrackingId of the partner.
     */
    public val trackingId: String? = null,
    public val userRank: Int? = null,
    public val reveal: Reveal? = null,
    /**
     * Gets or sets the match interaction context.
     */
    public val interactionContext: MatchesInteractionContext? = null,
    /**
     * Gets or sets the context of the latest received user like.
     */
    public val latestReceivedUserLikeContext: CoreContext? = null,
    /**
     * @format int32
     */
    public val latestReceivedUserLikeReactionTypeId: Int,
    public val hasRecipientRead: Boolean? = null,
    /**
     * Gets the match green flag information.
     */
    public val greenFlag: MatchesGreenFlag? = null,
) {
    // Two items are equal only when all 59 constructor fields match, private flags included. A
    // field added to the constructor must also get a line here, or items differing only in it will
    // compare equal.
    public override fun equals(other: Any?): Boolean {
        // Same instance: skip the field comparisons.
        if (this === other) return true

        // A null `other` also fails this check, so comparing with null returns false. The class is
        // final, so no subclass instance can pass here.
        if (other !is MatchesGetResponseItem) return false

        // `!=` on nullable fields is null-safe: two nulls count as equal, and null against any
        // value counts as different. Each check returns on the first mismatch, so the order of
        // checks changes only how much work is done, never the result.
        if (userId != other.userId) return false
        if (userIdHash != other.userIdHash) return false
        if (handle != other.handle) return false
        if (age != other.age) return false
        if (gender != other.gender) return false
        if (primaryPhotoUri != other.primaryPhotoUri) return false
        if (primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
        if (primaryPhotoUriType != other.primaryPhotoUriType) return false
        // Private flags are compared like public fields, so two items can differ here even when
        // every public property reads the same.
        if (isUnread != other.isUnread) return false
        if (isMatchHidden != other.isMatchHidden) return false
        if (isProfileHidden != other.isProfileHidden) return false
        if (isYourTurn != other.isYourTurn) return false
        if (isSuperLikeReceived != other.isSuperLikeReceived) return false
        if (isLikePlusReceived != other.isLikePlusReceived) return false
        if (isFromTopSpot != other.isFromTopSpot) return false
        if (topSpotType != other.topSpotType) return false
        if (onlineStatus != other.onlineStatus) return false
        // Instants are compared by value, down to the nanosecond. Two timestamps for the same
        // moment are equal, while ones that differ only in sub-second precision are not.
        if (lastOnlineDt != other.lastOnlineDt) return false
        if (lastInteractionDt != other.lastInteractionDt) return false
        if (matchText != other.matchText) return false
        if (matchSecondaryText != other.matchSecondaryText) return false
        if (matchTextType != other.matchTextType) return false
        if (messageText != other.messageText) return false
        if (receivedMessageCount != other.receivedMessageCount) return false
        // Nested objects defer to their own type's `equals`, so how deep this comparison goes
        // depends on those types.
        if (location != other.location) return false
        // Nullable Booleans have three states: null is not equal to false, so a missing value and
        // an explicit false make items unequal.
        if (canSendMessage != other.canSendMessage) return false
        if (isMatchActive != other.isMatchActive) return false
        if (numDaysLeftInActiveMatch != other.numDaysLeftInActiveMatch) return false
        if (isUserLikeSent != other.isUserLikeSent) return false
        if (canSendUserLike != other.canSendUserLike) return false
        if (cannotSendUserLikeReason != other.cannotSendUserLikeReason) return false
        if (isSuperLikeSent != other.isSuperLikeSent) return false
        if (canSendSuperLike != other.canSendSuperLike) return false
        if (cannotSendSuperLikeReason != other.cannotSendSuperLikeReason) return false
        if (isLikePlusSent != other.isLikePlusSent) return false
        if (canSendLikePlus != other.canSendLikePlus) return false
        if (cannotSendLikePlusReason != other.cannotSendLikePlusReason) return false
        if (interactionIntent != other.interactionIntent) return false
        if (mutualIntent != other.mutualIntent) return false
        if (freeReason != other.freeReason) return false
        if (lastMessageReceivedDate != other.lastMessageReceivedDate) return false
        if (lastMessageReceivedType != other.lastMessageReceivedType) return false
        if (lastMessageSentDate != other.lastMessageSentDate) return false
        if (lastMessageSentType != other.lastMessageSentType) return false
        if (hasSentOrReceivedMessage != other.hasSentOrReceivedMessage) return false
        if (lastUserLikeReceivedDate != other.lastUserLikeReceivedDate) return false
        if (lastUserLikeSentDate != other.lastUserLikeSentDate) return false
        if (isSelfieVerified != other.isSelfieVerified) return false
        if (isPhoneVerified != other.isPhoneVerified) return false
        if (isNoteSent != other.isNoteSent) return false
        if (isNoteReceived != other.isNoteReceived) return false
        if (trackingId != other.trackingId) return false
        if (userRank != other.userRank) return false
        if (reveal != other.reveal) return false
        if (interactionContext != other.interactionContext) return false
        if (latestReceivedUserLikeContext != other.latestReceivedUserLikeContext) return false
        // Non-null Int, compared by value. Unlike `userRank`, it has no null state.
        if (latestReceivedUserLikeReactionTypeId != other.latestReceivedUserLikeReactionTypeId) return false
        if (hasRecipientRead != other.hasRecipientRead) return false
        if (greenFlag != other.greenFlag) return false

        // Reached only after every field above has matched.
        return true
    }

    public override fun hashCode(): Int = listOf(
        userId, userIdHash, handle, age, gender, primaryPhotoUri, primaryPhotoThumbnailUri,
        primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn,
        isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, onlineStatus,
        lastOnlineDt, lastInteractionDt, matchText, matchSecondaryText, matchTextType, messageText,
        receivedMessageCount, location, canSendMessage, isMatchActive, numDaysLeftInActiveMatch,
        isUserLikeSent, canSendUserLike, cannotSendUserLikeReason, isSuperLikeSent,
        canSendSuperLike, cannotSendSuperLikeReason, isLikePlusSent, canSendLikePlus,
        cannotSendLikePlusReason, interactionIntent, mutualIntent, freeReason,
        lastMessageReceivedDate, lastMessageReceivedType, lastMessageSentDate, lastMessageSentType,
        hasSentOrReceivedMessage, lastUserLikeReceivedDate, lastUserLikeSentDate, isSelfieVerified,
        isPhoneVerified, isNoteSent, isNoteReceived, trackingId, userRank, reveal,
        interactionContext, latestReceivedUserLikeContext, latestReceivedUserLikeReactionTypeId,
        hasRecipientRead, greenFlag,
    ).hashCode()
}
