package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * One entry of a match list: its fields, the field-by-field equality check
 * and the read accessors.
 */
@Serializable
public class MatchesGetResponseItem(
    public val userId: String?,
    public val userIdHash: String?,
    public val handle: String?,
    public val age: Int?,
    public val gender: Gender?,
    public val primaryPhotoUri: String?,
    public val primaryPhotoThumbnailUri: String?,
    public val primaryPhotoUriType: PhotoUriType?,
    private val isUnread: Boolean,
    private val isMatchHidden: Boolean,
    private val isProfileHidden: Boolean,
    private val isYourTurn: Boolean,
    private val isSuperLikeReceived: Boolean,
    private val isLikePlusReceived: Boolean,
    private val isFromTopSpot: Boolean,
    public val topSpotType: TopSpotTypes?,
    public val onlineStatus: OnlineStatusType?,
    public val lastOnlineDt: Instant?,
    public val lastInteractionDt: Instant?,
    public val matchText: String?,
    public val matchSecondaryText: String?,
    public val matchTextType: MatchTextType?,
    public val messageText: String?,
    public val receivedMessageCount: Int,
    public val location: MatchLocation?,
    public val canSendMessage: Boolean?,
    private val isMatchActive: Boolean?,
    public val numDaysLeftInActiveMatch: Int?,
    private val isUserLikeSent: Boolean,
    public val canSendUserLike: Boolean,
    public val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    private val isSuperLikeSent: Boolean,
    public val canSendSuperLike: Boolean?,
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
    private val isLikePlusSent: Boolean,
    public val canSendLikePlus: Boolean?,
    public val cannotSendLikePlusReason: CannotSendLikePlusReason?,
    public val interactionIntent: Intent?,
    public val mutualIntent: MutualIntent?,
    public val freeReason: FreeReason?,
    public val lastMessageReceivedDate: Instant?,
    public val lastMessageReceivedType: InteractionMessageType?,
    public val lastMessageSentDate: Instant?,
    public val lastMessageSentType: InteractionMessageType?,
    public val hasSentOrReceivedMessage: Boolean,
    public val lastUserLikeReceivedDate: Instant?,
    public val lastUserLikeSentDate: Instant?,
    private val isSelfieVerified: Boolean?,
    private val isPhoneVerified: Boolean?,
    private val isNoteSent: Boolean,
    private val isNoteReceived: Boolean,
    public val trackingId: String?,
    public val userRank: Int?,
    public val reveal: Reveal?,
    public val interactionContext: MatchesInteractionContext?,
    public val latestReceivedUserLikeContext: CoreContext?,
    public val latestReceivedUserLikeReactionTypeId: Int,
    public val hasRecipientRead: Boolean?,
    public val greenFlag: MatchesGreenFlag?,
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

}
