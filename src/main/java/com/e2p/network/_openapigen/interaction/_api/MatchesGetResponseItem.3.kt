package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any non-null field without a default is missing: the Boolean flags such as
 * isUnread and isUserLikeSent, receivedMessageCount, and latestReceivedUserLikeReactionTypeId.
 * Every nullable field defaults to null and may be left out. For example, a payload with no "age"
 * key decodes with age = null, while one with no "isUnread" key throws. Under default Json
 * settings, an explicit null sent for a non-null field also throws rather than falling back.
 * Fields still equal to their default are not written when encoding unless encodeDefaults is on.
 * Data-class equality compares every field, so two items with the same userId but different flags
 * are not equal.
 */
@Serializable
data class MatchesGetResponseItem @JvmOverloads constructor(
    public val userId: kotlin.String? = null,
    public val userIdHash: kotlin.String? = null,
    public val handle: kotlin.String? = null,
    public val age: kotlin.Int? = null,
    public val gender: com.e2p.network._openapigen.interaction._enum.Gender? = null,
    public val primaryPhotoUri: kotlin.String? = null,
    public val primaryPhotoThumbnailUri: kotlin.String? = null,
    public val primaryPhotoUriType: com.e2p.network._openapigen.interaction._enum.PhotoUriType? = null,
    public val isUnread: kotlin.Boolean,
    public val isMatchHidden: kotlin.Boolean,
    public val isProfileHidden: kotlin.Boolean,
    public val isYourTurn: kotlin.Boolean,
    public val isSuperLikeReceived: kotlin.Boolean,
    public val isLikePlusReceived: kotlin.Boolean,
    public val isFromTopSpot: kotlin.Boolean,
    public val topSpotType: com.e2p.network._openapigen.interaction._enum.TopSpotTypes? = null,
    public val onlineStatus: com.e2p.network._openapigen.interaction._enum.OnlineStatusType? = null,
    public val lastOnlineDt: kotlin.time.Instant? = null,
    public val lastInteractionDt: kotlin.time.Instant? = null,
    public val matchText: kotlin.String? = null,
    public val matchSecondaryText: kotlin.String? = null,
    public val matchTextType: com.e2p.network._openapigen.interaction._enum.MatchTextType? = null,
    public val messageText: kotlin.String? = null,
    public val receivedMessageCount: kotlin.Int,
    public val location: com.e2p.network._openapigen.interaction._api.MatchLocation? = null,
    public val canSendMessage: kotlin.Boolean? = null,
    public val isMatchActive: kotlin.Boolean? = null,
    public val numDaysLeftInActiveMatch: kotlin.Int? = null,
    public val isUserLikeSent: kotlin.Boolean,
    public val canSendUserLike: kotlin.Boolean,
    public val cannotSendUserLikeReason: com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason? = null,
    public val isSuperLikeSent: kotlin.Boolean,
    public val canSendSuperLike: kotlin.Boolean? = null,
    public val cannotSendSuperLikeReason: com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason? = null,
    public val isLikePlusSent: kotlin.Boolean,
    public val canSendLikePlus: kotlin.Boolean? = null,
    public val cannotSendLikePlusReason: com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason? = null,
    public val interactionIntent: com.e2p.network._openapigen.interaction._enum.Intent? = null,
    public val mutualIntent: com.e2p.network._openapigen.interaction._enum.MutualIntent? = null,
    public val freeReason: com.e2p.network._openapigen.interaction._enum.FreeReason? = null,
    public val lastMessageReceivedDate: kotlin.time.Instant? = null,
    public val lastMessageReceivedType: com.e2p.network._openapigen.interaction._enum.InteractionMessageType? = null,
    public val lastMessageSentDate: kotlin.time.Instant? = null,
    public val lastMessageSentType: com.e2p.network._openapigen.interaction._enum.InteractionMessageType? = null,
    public val hasSentOrReceivedMessage: kotlin.Boolean,
    public val lastUserLikeReceivedDate: kotlin.time.Instant? = null,
    public val lastUserLikeSentDate: kotlin.time.Instant? = null,
    public val isSelfieVerified: kotlin.Boolean? = null,
    public val isPhoneVerified: kotlin.Boolean? = null,
    public val isNoteSent: kotlin.Boolean,
    public val isNoteReceived: kotlin.Boolean,
    public val trackingId: kotlin.String? = null,
    public val userRank: kotlin.Int? = null,
    public val reveal: com.e2p.network._openapigen.interaction._api.Reveal? = null,
    public val interactionContext: com.e2p.network._openapigen.interaction._api.MatchesInteractionContext? = null,
    public val latestReceivedUserLikeContext: com.e2p.network._openapigen.interaction._api.CoreContext? = null,
    public val latestReceivedUserLikeReactionTypeId: kotlin.Int,
    public val hasRecipientRead: kotlin.Boolean? = null,
    public val greenFlag: com.e2p.network._openapigen.interaction._api.MatchesGreenFlag? = null,
) {
}
