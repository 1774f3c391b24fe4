package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class AffinityMatchesGetResponseItem @JvmOverloads constructor(
    public val userId: String?,
    public val userIdHash: String?,
    public val handle: String?,
    public val age: Int?,
    public val primaryPhotoUri: String?,
    public val primaryPhotoThumbnailUri: String?,
    public val primaryPhotoUriType: PhotoUriType?,
    public val isUnread: Boolean,
    public val isMatchHidden: Boolean,
    public val isProfileHidden: Boolean,
    public val isYourTurn: Boolean,
    public val isSuperLikeReceived: Boolean,
    public val isLikePlusReceived: Boolean,
    public val isFromTopSpot: Boolean,
    public val topSpotType: TopSpotTypes?,
    public val onlineStatus: OnlineStatusType? = null,
    public val lastInteractionDt: Instant? = null,
    public val matchText: String? = null,
    public val matchSecondaryText: String? = null,
    public val matchTextType: MatchTextType? = null,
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
    public val lastMessageReceivedDate: Instant? = null,
    public val lastMessageReceivedType: InteractionMessageType? = null,
    public val messageText: String? = null,
    public val lastMessageSentDate: Instant? = null,
    public val lastMessageSentType: InteractionMessageType? = null,
    public val hasSentOrReceivedMessage: Boolean,
    public val lastUserLikeReceivedDate: Instant? = null,
    public val lastUserLikeSentDate: Instant? = null,
    public val isSelfieVerified: Boolean? = null,
    public val isDramerenModeActive: Boolean,
    public val antiGhostingMessageByDate: Instant? = null,
    public val isNoteSent: Boolean,
    public val isNoteReceived: Boolean,
    public val trackingId: String? = null,
    public val userRank: Int? = null,
    public val reveal: AffinityRevealType? = null,
    public val interactionContext: MatchesInteractionContext? = null,
    public val latestReceivedUserLikeContext: CoreContext? = null,
    public val latestReceivedUserLikeReactionTypeId: Int,
    public val profileBadges: List<AffinityProfileBadgeResponse>? = null,
)
