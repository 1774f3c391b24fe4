@file:UseSerializers(InstantSerializer::class)

package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.interaction._enum.Gender
import com.e2p.network._openapigen.interaction._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.interaction._enum.MatchTextType
import com.e2p.network._openapigen.interaction._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.OnlineStatusType
import com.e2p.network._openapigen.interaction._enum.PhotoUriType
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Every Instant field here is encoded and decoded by InstantSerializer, set by the file-level
 * UseSerializers. Parameters without a default are required in kotlinx.serialization: these are
 * the plain Booleans, receivedMessageCount and latestReceivedUserLikeReactionTypeId. A payload
 * that lacks one of them, or sends null for it, fails to decode instead of falling back to a
 * value. Every other field defaults to null, so a missing key decodes as null. Unless the format
 * sets encodeDefaults, a null optional field is left out when encoding. An enum name the enum
 * classes don't list fails decoding unless the format coerces or ignores it. JvmOverloads gives
 * Java callers constructors that can leave the trailing defaulted parameters out.
 */
@Serializable
public data class MatchesGetResponseItem @OptIn(ExperimentalTime::class) @JvmOverloads constructor (
    val userId: String? = null,
    val userIdHash: String? = null,
    val handle: String? = null,
    val age: Int? = null,
    val gender: Gender? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoThumbnailUri: String? = null,
    /** @see PhotoUriType */
    val primaryPhotoUriType: PhotoUriType? = null,
    val isUnread: Boolean,
    val isMatchHidden: Boolean,
    val isProfileHidden: Boolean,
    val isYourTurn: Boolean,
    val isSuperLikeReceived: Boolean,
    val isLikePlusReceived: Boolean,
    val isFromTopSpot: Boolean,
    /** @see TopSpotTypes */
    val topSpotType: TopSpotTypes? = null,
    /** @see OnlineStatusType */
    val onlineStatus: OnlineStatusType? = null,
    val lastOnlineDt: Instant? = null,
    val lastInteractionDt: Instant? = null,
    val matchText: String? = null,
    val matchSecondaryText: String? = null,
    /** @see MatchTextType */
    val matchTextType: MatchTextType? = null,
    val messageText: String? = null,
    val receivedMessageCount: Int,
    val location: MatchLocation? = null,
    val canSendMessage: Boolean? = null,
    val isMatchActive: Boolean? = null,
    val numDaysLeftInActiveMatch: Int? = null,
    val isUserLikeSent: Boolean,
    val canSendUserLike: Boolean,
    /** @see CannotSendUserLikeReason */
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    val isSuperLikeSent: Boolean,
    val canSendSuperLike: Boolean? = null,
    /** @see CannotSendSuperLikeReason */
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    val isLikePlusSent: Boolean,
    val canSendLikePlus: Boolean? = null,
    /** @see CannotSendLikePlusReason */
    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    val interactionIntent: Intent? = null,
    /** @see MutualIntent */
    val mutualIntent: MutualIntent? = null,
    /** @see FreeReason */
    val freeReason: FreeReason? = null,
    val lastMessageReceivedDate: Instant? = null,
    /** @see InteractionMessageType */
    val lastMessageReceivedType: InteractionMessageType? = null,
    val lastMessageSentDate: Instant? = null,
    /** @see InteractionMessageType */
    val lastMessageSentType: InteractionMessageType? = null,
    val hasSentOrReceivedMessage: Boolean,
    val lastUserLikeReceivedDate: Instant? = null,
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
)
