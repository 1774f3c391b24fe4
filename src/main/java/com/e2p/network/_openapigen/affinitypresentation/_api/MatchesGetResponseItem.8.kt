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
 * Decoded with kotlinx.serialization, so a property with no default must be present in every item,
 * or decoding fails. The required fields are the non-null booleans, distance and sortOrder.
 * Nullable properties default to null, so a missing key decodes as null. Optional flags such as
 * isLiked, isSkipped or isSuperLikeSent can therefore be true, false or unknown, and null must not
 * be read as false. A required field arriving as JSON null also fails, even though the key is
 * present. Every timestamp goes through InstantSerializer, so a new Instant field needs the same
 * annotation to decode alike. Adding a property without a default breaks existing payloads and
 * every direct constructor call.
 */
@Serializable
data class MatchesGetResponseItem(

    val userId: String? = null,

    val displayName: String? = null,

    val introduction: String? = null,

    val age: Int? = null,

    val gender: Gender? = null,

    val photoUri: String? = null,

    val thumbnailUri: String? = null,

    val photoUriType: PhotoUriType? = null,

    val isNew: Boolean,

    val isVerified: Boolean,

    val isFavorite: Boolean,

    val isTopSpot: Boolean,

    val isHidden: Boolean,

    val isBlocked: Boolean,

    val isOnline: Boolean,

    val topSpotTypes: TopSpotTypes? = null,

    val onlineStatusType: OnlineStatusType? = null,

    @Serializable(with = InstantSerializer::class)
    val lastLoginAt: Instant? = null,

    @Serializable(with = InstantSerializer::class)
    val matchedAt: Instant? = null,

    val residence: String? = null,

    val occupation: String? = null,

    val matchTextType: MatchTextType? = null,

    val matchText: String? = null,

    val distance: Int,

    val location: MatchLocation? = null,

    val isLiked: Boolean? = null,

    val isSkipped: Boolean? = null,

    val commonPoints: Int? = null,

    val isMatched: Boolean,

    val canSendUserLike: Boolean,

    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,

    val canSendSuperLike: Boolean,

    val isSuperLikeSent: Boolean? = null,

    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,

    val canSendLikePlus: Boolean,

    val isLikePlusSent: Boolean? = null,

    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,

    val intent: Intent? = null,

    val mutualIntent: MutualIntent? = null,

    val freeReason: FreeReason? = null,

    @Serializable(with = InstantSerializer::class)
    val freeUntil: Instant? = null,

    val sentMessageType: InteractionMessageType? = null,

    @Serializable(with = InstantSerializer::class)
    val sentMessageAt: Instant? = null,

    val receivedMessageType: InteractionMessageType? = null,

    val hasUnreadMessage: Boolean,

    @Serializable(with = InstantSerializer::class)
    val likedAt: Instant? = null,

    @Serializable(with = InstantSerializer::class)
    val expiresAt: Instant? = null,

    val isRecommended: Boolean? = null,

    val isBoosted: Boolean? = null,

    val isDeleted: Boolean,

    val isSuspended: Boolean,

    val message: String? = null,

    val unreadCount: Int? = null,

    val reveal: Reveal? = null,

    val interactionContext: MatchesInteractionContext? = null,

    val coreContext: CoreContext? = null,

    val sortOrder: Int,

    val isGreenFlagged: Boolean? = null,

    val greenFlag: MatchesGreenFlag? = null

)
