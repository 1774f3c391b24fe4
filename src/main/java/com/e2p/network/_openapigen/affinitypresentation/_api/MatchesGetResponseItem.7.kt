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
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * One item of a matches list response, decoded with kotlinx.serialization. Parameters declared
 * without a default are required: if the payload lacks isUnread, isMatchHidden, isProfileHidden,
 * isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, receivedMessageCount,
 * isUserLikeSent, canSendUserLike, isSuperLikeSent, isLikePlusSent, hasSentOrReceivedMessage,
 * isNoteSent, isNoteReceived or latestReceivedUserLikeReactionTypeId, decoding fails instead of
 * falling back to a value. Every other field defaults to null, so an absent key decodes as null.
 * The nullable Booleans such as canSendSuperLike, canSendLikePlus and canSendMessage therefore
 * carry three states, and null must not be read as false. The Instant fields go through
 * InstantSerializer, so their wire format is whatever that serializer reads and writes.
 */
@Serializable
public data class MatchesGetResponseItem(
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
)
