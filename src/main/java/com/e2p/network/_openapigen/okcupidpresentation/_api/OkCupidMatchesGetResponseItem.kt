package com.e2p.network._openapigen.okcupidpresentation._api


import com.e2p.network._openapigen.affinitypresentation._api.MatchesInteractionContext
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.okcupidpresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.okcupidpresentation._enum.MatchTextType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.e2p.network._openapigen.okcupidpresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 *  @param hasRecipientRead When the last message sent in an active chat has been  read by the recipient
 */

@Serializable
class OkCupidMatchesGetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val userIdHash: String? = null,
    val handle: String? = null,
    val age: Int? = null,
    val gender: Gender? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoThumbnailUri: String? = null,
    val primaryPhotoUriType: PhotoUriType? = null,
    val isUnread: Boolean,
    val isMatchHidden: Boolean,
    val isProfileHidden: Boolean,
    val isYourTurn: Boolean,
    val isSuperLikeReceived: Boolean,
    val isLikePlusReceived: Boolean,
    val isFromTopSpot: Boolean,
    val topSpotType: TopSpotTypes? = null,
    val onlineStatus: OnlineStatusType? = null,
    @Serializable(with = InstantSerializer::class)
    val lastOnlineDt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val lastInteractionDt: Instant? = null,
    val matchText: String? = null,
    val matchSecondaryText: String? = null,
    val matchTextType: MatchTextType? = null,
    val messageText: String? = null,
    val receivedMessageCount: Int,
    val location: MatchLocation? = null,
    val canSendMessage: Boolean? = null,
    val isMatchActive: Boolean? = null,
    val numDaysLeftInActiveMatch: Int? = null,
    val isUserLikeSent: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    val isSuperLikeSent: Boolean,
    val canSendSuperLike: Boolean? = null,
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    val isLikePlusSent: Boolean,
    val canSendLikePlus: Boolean? = null,
    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    val interactionIntent: Intent? = null,
    val mutualIntent: MutualIntent? = null,
    val freeReason: FreeReason? = null,
    @Serializable(with = InstantSerializer::class)
    val lastMessageReceivedDate: Instant? = null,
    val lastMessageReceivedType: InteractionMessageType? = null,
    @Serializable(with = InstantSerializer::class)
    val lastMessageSentDate: Instant? = null,
    val lastMessageSentType: InteractionMessageType? = null,
    val hasSentOrReceivedMessage: Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeReceivedDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeSentDate: Instant? = null,
    val isSelfieVerified: Boolean? = null,
    val isPhoneVerified: Boolean? = null,
    val isNoteSent: Boolean,
    val isNoteReceived: Boolean,
    val trackingId: String? = null,
    val userRank: Int? = null,
    val reveal: Reveal? = null,
    val interactionContext: MatchesInteractionContext? = null,
    val latestReceivedUserLikeContext: CoreContext? = null,
    val latestReceivedUserLikeReactionTypeId: Int,
    val hasRecipientRead: Boolean? = null,
    val greenFlag: MatchesGreenFlag? = null,
    val isDislikeSent: Boolean,
    val photoUriSummary: FullPhotoUriSummary? = null
) {
    // Every constructor property is compared here in declaration order, and the first mismatch
    // returns false. This is a plain class, not a data class, so a property added to the
    // constructor is ignored by equality until a matching line is added below. Until then, two
    // items differing only in that property compare equal.
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // The same instance is equal without walking the property list.
        if (this === other) return true
        // The class is final, so this check admits only instances of exactly this class, which
        // keeps equality symmetric.
        if (other !is OkCupidMatchesGetResponseItem) return false

        if (this.userId != other.userId) return false
        if (this.userIdHash != other.userIdHash) return false
        if (this.handle != other.handle) return false
        if (this.age != other.age) return false
        if (this.gender != other.gender) return false
        if (this.primaryPhotoUri != other.primaryPhotoUri) return false
        if (this.primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
        if (this.primaryPhotoUriType != other.primaryPhotoUriType) return false
        if (this.isUnread != other.isUnread) return false
        if (this.isMatchHidden != other.isMatchHidden) return false
        if (this.isProfileHidden != other.isProfileHidden) return false
        if (this.isYourTurn != other.isYourTurn) return false
        if (this.isSuperLikeReceived != other.isSuperLikeReceived) return false
        if (this.isLikePlusReceived != other.isLikePlusReceived) return false
        if (this.isFromTopSpot != other.isFromTopSpot) return false
        if (this.topSpotType != other.topSpotType) return false
        if (this.onlineStatus != other.onlineStatus) return false
        // Instant values compare by the moment they represent, not by reference. Two items decoded
        // from the same timestamp string are equal here.
        if (this.lastOnlineDt != other.lastOnlineDt) return false
        if (this.lastInteractionDt != other.lastInteractionDt) return false
        if (this.matchText != other.matchText) return false
        if (this.matchSecondaryText != other.matchSecondaryText) return false
        if (this.matchTextType != other.matchTextType) return false
        if (this.messageText != other.messageText) return false
        if (this.receivedMessageCount != other.receivedMessageCount) return false
        // Nested models such as MatchLocation are compared through their own equals, so this check
        // is only as deep as theirs.
        if (this.location != other.location) return false
        // For the nullable Boolean flags, null and false are distinct values. An item whose
        // payload sends null here never equals one that sends false.
        if (this.canSendMessage != other.canSendMessage) return false
        if (this.isMatchActive != other.isMatchActive) return false
        if (this.numDaysLeftInActiveMatch != other.numDaysLeftInActiveMatch) return false
        if (this.isUserLikeSent != other.isUserLikeSent) return false
        if (this.canSendUserLike != other.canSendUserLike) return false
        if (this.cannotSendUserLikeReason != other.cannotSendUserLikeReason) return false
        if (this.isSuperLikeSent != other.isSuperLikeSent) return false
        if (this.canSendSuperLike != other.canSendSuperLike) return false
        if (this.cannotSendSuperLikeReason != other.cannotSendSuperLikeReason) return false
        if (this.isLikePlusSent != other.isLikePlusSent) return false
        if (this.canSendLikePlus != other.canSendLikePlus) return false
        if (this.cannotSendLikePlusReason != other.cannotSendLikePlusReason) return false
        if (this.interactionIntent != other.interactionIntent) return false
        if (this.mutualIntent != other.mutualIntent) return false
        if (this.freeReason != other.freeReason) return false
        if (this.lastMessageReceivedDate != other.lastMessageReceivedDate) return false
        if (this.lastMessageReceivedType != other.lastMessageReceivedType) return false
        if (this.lastMessageSentDate != other.lastMessageSentDate) return false
        if (this.lastMessageSentType != other.lastMessageSentType) return false
        if (this.hasSentOrReceivedMessage != other.hasSentOrReceivedMessage) return false
        if (this.lastUserLikeReceivedDate != other.lastUserLikeReceivedDate) return false
        if (this.lastUserLikeSentDate != other.lastUserLikeSentDate) return false
        if (this.isSelfieVerified != other.isSelfieVerified) return false
        if (this.isPhoneVerified != other.isPhoneVerified) return false
        if (this.isNoteSent != other.isNoteSent) return false
        if (this.isNoteReceived != other.isNoteReceived) return false
        if (this.trackingId != other.trackingId) return false
        if (this.userRank != other.userRank) return false
        if (this.reveal != other.reveal) return false
        if (this.interactionContext != other.interactionContext) return false
        if (this.latestReceivedUserLikeContext != other.latestReceivedUserLikeContext) return false
        // Unlike userRank, this Int is non-null, so a missing reaction type cannot be expressed as
        // null. Zero is compared as an ordinary value.
        if (this.latestReceivedUserLikeReactionTypeId != other.latestReceivedUserLikeReactionTypeId) return false
        if (this.hasRecipientRead != other.hasRecipientRead) return false
        if (this.greenFlag != other.greenFlag) return false
        if (this.isDislikeSent != other.isDislikeSent) return false
        if (this.photoUriSummary != other.photoUriSummary) return false
        // Reached only when every property above matched.
        return true
    }

    // Hashes a few scalar properties that equals also compares, so equal items hash alike.
    override fun hashCode(): kotlin.Int =
        listOf(userId, userIdHash, handle, age, trackingId, receivedMessageCount).hashCode()
}
