package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.okcupidpresentation._enum.FreeReason
import com.e2p.network._openapigen.okcupidpresentation._enum.Gender
import com.e2p.network._openapigen.okcupidpresentation._enum.Intent
import com.e2p.network._openapigen.okcupidpresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.okcupidpresentation._enum.MatchTextType
import com.e2p.network._openapigen.okcupidpresentation._enum.MutualIntent
import com.e2p.network._openapigen.okcupidpresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.okcupidpresentation._enum.PhotoUriType
import com.e2p.network._openapigen.okcupidpresentation._enum.TopSpotTypes

import kotlin.time.Instant

import kotlinx.serialization.Serializable

/**
 * Decoding with kotlinx.serialization treats every property without a default as required: if a
 * response omits isUnread, receivedMessageCount, latestReceivedUserLikeReactionTypeId or any other
 * non-null Boolean or Int here, the whole item fails to decode, and an explicit JSON null for one
 * of them fails too. Every other property is nullable with a null default, so it may be absent or
 * null, and callers must handle null for each. That includes canSendSuperLike, canSendLikePlus,
 * canSendMessage and isMatchActive, even though canSendUserLike and the is*Sent flags are always
 * present. The Instant fields go through InstantSerializer rather than the built-in one, so their
 * wire format is whatever that serializer reads and writes. Changing a property's nullability or
 * default changes which responses are accepted.
 */
@Serializable
public class OkCupidMatchesGetResponseItem(
    public val userId: String? = null,
    public val userIdHash: String? = null,
    public val handle: String? = null,
    public val age: Int? = null,
    public val gender: Gender? = null,
    public val primaryPhotoUri: String? = null,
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
    public val receivedMessageCount: Int,
    public val location: MatchLocation? = null,
    public val canSendMessage: Boolean? = null,
    public val isMatchActive: Boolean? = null,
    public val numDaysLeftInActiveMatch: Int? = null,
    public val isUserLikeSent: Boolean,
    public val canSendUserLike: Boolean,
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    public val isSuperLikeSent: Boolean,
    public val canSendSuperLike: Boolean? = null,
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    public val isLikePlusSent: Boolean,
    public val canSendLikePlus: Boolean? = null,
    public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    public val interactionIntent: Intent? = null,
    public val mutualIntent: MutualIntent? = null,
    public val freeReason: FreeReason? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastMessageReceivedDate: Instant? = null,
    public val lastMessageReceivedType: InteractionMessageType? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastMessageSentDate: Instant? = null,
    public val lastMessageSentType: InteractionMessageType? = null,
    public val hasSentOrReceivedMessage: Boolean,
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeReceivedDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val lastUserLikeSentDate: Instant? = null,
    public val isSelfieVerified: Boolean? = null,
    public val isPhoneVerified: Boolean? = null,
    public val isNoteSent: Boolean,
    public val isNoteReceived: Boolean,
    public val trackingId: String? = null,
    public val userRank: Int? = null,
    public val reveal: Reveal? = null,
    public val interactionContext: MatchesInteractionContext? = null,
    public val latestReceivedUserLikeContext: CoreContext? = null,
    public val latestReceivedUserLikeReactionTypeId: Int,
    public val hasRecipientRead: Boolean? = null,
    public val greenFlag: MatchesGreenFlag? = null,
    public val isDislikeSent: Boolean,
    public val photoUriSummary: FullPhotoUriSummary? = null,
)
