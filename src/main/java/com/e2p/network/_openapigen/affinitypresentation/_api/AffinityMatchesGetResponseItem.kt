package com.e2p.network._openapigen.affinitypresentation._api


import com.e2p.network._openapigen.okcupidpresentation._api.MatchLocation
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable

// Non-null flags and counters are required; nullable fields default to null.
// Instant fields are (de)serialized with the project's InstantSerializer.
@Serializable
data class AffinityMatchesGetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val userIdHash: String? = null,
    val handle: String? = null,
    val age: Int? = null,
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
    val lastInteractionDt: kotlin.time.Instant? = null,
    val matchText: String? = null,
    val matchSecondaryText: String? = null,
    val matchTextType: MatchTextType? = null,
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
    val lastMessageReceivedDate: kotlin.time.Instant? = null,
    val lastMessageReceivedType: InteractionMessageType? = null,
    val messageText: String? = null,
    @Serializable(with = InstantSerializer::class)
    val lastMessageSentDate: kotlin.time.Instant? = null,
    val lastMessageSentType: InteractionMessageType? = null,
    val hasSentOrReceivedMessage: Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeReceivedDate: kotlin.time.Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeSentDate: kotlin.time.Instant? = null,
    val isSelfieVerified: Boolean? = null,
    val isDramerenModeActive: Boolean,
    @Serializable(with = InstantSerializer::class)
    val antiGhostingMessageByDate: kotlin.time.Instant? = null,
    val isNoteSent: Boolean,
    val isNoteReceived: Boolean,
    val trackingId: String? = null,
    val userRank: Int? = null,
    val reveal: AffinityRevealType? = null,
    val interactionContext: MatchesInteractionContext? = null,
    val latestReceivedUserLikeContext: CoreContext? = null,
    val latestReceivedUserLikeReactionTypeId: Int,
    val profileBadges: List<AffinityProfileBadgeResponse>? = null
)
