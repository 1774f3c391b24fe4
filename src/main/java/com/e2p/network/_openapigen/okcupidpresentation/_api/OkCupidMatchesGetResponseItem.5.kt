package com.e2p.network._openapigen.okcupidpresentation._api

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
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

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
    @Contextual
    val lastOnlineDt: Instant? = null,
    @Contextual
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
    @Contextual
    val lastMessageReceivedDate: Instant? = null,
    val lastMessageReceivedType: InteractionMessageType? = null,
    @Contextual
    val lastMessageSentDate: Instant? = null,
    val lastMessageSentType: InteractionMessageType? = null,
    val hasSentOrReceivedMessage: Boolean,
    @Contextual
    val lastUserLikeReceivedDate: Instant? = null,
    @Contextual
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
    val photoUriSummary: FullPhotoUriSummary? = null,
)
