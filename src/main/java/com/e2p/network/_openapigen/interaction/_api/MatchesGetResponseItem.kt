/*
 * Carries one matched user's profile summary and interaction state as an immutable, serializable
 * value that holds data but adds no behavior of its own. Identity and photo fields, read and turn
 * flags, like, super-like and note status, message history, verification and ranking all sit side
 * by side as constructor properties. Timestamps are kotlin.time.Instant values, each routed
 * through InstantSerializer rather than a built-in serializer. Nested values such as
 * MatchLocation, Reveal, CoreContext and MatchesGreenFlag are decoded by their own serializers, so
 * this type only composes them.
 */
package com.e2p.network._openapigen.interaction._api



import com.e2p.network._openapigen.affinitypresentation._api.MatchesInteractionContext
import com.e2p.network._openapigen.okcupidpresentation._api.MatchLocation
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.interaction._enum.MatchTextType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class MatchesGetResponseItem @JvmOverloads constructor(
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
    val greenFlag: MatchesGreenFlag? = null)
