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
 * Every property lacks a default, so with a default Json configuration each key must be present
 * when decoding. A missing non-nullable field such as isUnread or receivedMessageCount throws
 * MissingFieldException. Nullable fields still need the key, with an explicit null, unless
 * explicitNulls is turned off. Nullability differs between paired flags: canSendUserLike must be
 * present, but canSendSuperLike and canSendLikePlus may be null. Adding a default to a field
 * relaxes this rule for that field only. Unknown keys also fail unless ignoreUnknownKeys is set.
 */
@Serializable
data class MatchesGetResponseItem (
    val userId: String?,
    val userIdHash: String?,
    val handle: String?,
    val age: Int?,
    val gender: Gender?,
    val primaryPhotoUri: String?,
    val primaryPhotoThumbnailUri: String?,
    val primaryPhotoUriType: PhotoUriType?,
    val isUnread: Boolean,
    val isMatchHidden: Boolean,
    val isProfileHidden: Boolean,
    val isYourTurn: Boolean,
    val isSuperLikeReceived: Boolean,
    val isLikePlusReceived: Boolean,
    val isFromTopSpot: Boolean,
    val topSpotType: TopSpotTypes?,
    val onlineStatus: OnlineStatusType?,
    val lastOnlineDt: Instant?,
    val lastInteractionDt: Instant?,
    val matchText: String?,
    val matchSecondaryText: String?,
    val matchTextType: MatchTextType?,
    val messageText: String?,
    val receivedMessageCount: Int,
    val location: MatchLocation?,
    val canSendMessage: Boolean?,
    val isMatchActive: Boolean?,
    val numDaysLeftInActiveMatch: Int?,
    val isUserLikeSent: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    val isSuperLikeSent: Boolean,
    val canSendSuperLike: Boolean?,
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
    val isLikePlusSent: Boolean,
    val canSendLikePlus: Boolean?,
    val cannotSendLikePlusReason: CannotSendLikePlusReason?,
    val interactionIntent: Intent?,
    val mutualIntent: MutualIntent?,
    val freeReason: FreeReason?,
    val lastMessageReceivedDate: Instant?,
    val lastMessageReceivedType: InteractionMessageType?,
    val lastMessageSentDate: Instant?,
    val lastMessageSentType: InteractionMessageType?,
    val hasSentOrReceivedMessage: Boolean,
    val lastUserLikeReceivedDate: Instant?,
    val lastUserLikeSentDate: Instant?,
    val isSelfieVerified: Boolean?,
    val isPhoneVerified: Boolean?,
    val isNoteSent: Boolean,
    val isNoteReceived: Boolean,
    val trackingId: String?,
    val userRank: Int?,
    val reveal: Reveal?,
    val interactionContext: MatchesInteractionContext?,
    val latestReceivedUserLikeContext: CoreContext?,
    val latestReceivedUserLikeReactionTypeId: Int,
    val hasRecipientRead: Boolean?,
    val greenFlag: MatchesGreenFlag?,
)
