/*
 * Holds one item of a serializable response: a user's profile summary, presence, latest
 * interaction and related interactions, plus flags and reason enums for whether a message or like
 * can be sent.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CanSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.presentation._enum.ConnectionsV3InteractionEventType
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType

import kotlin.time.Instant

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionsPresentationV3GetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val handle: String? = null,
    val age: Int,
    val gender: Gender? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoUriType: PhotoUriType? = null,
    val photoCount: Int,
    val primaryPhotoId: String? = null,
    val location: String? = null,
    val isAvailableForChat: Boolean,
    val isProfileHighlighted: Boolean,
    @Serializable(InstantSerializer::class)
    val lastActiveDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    val profileCreateDate: Instant? = null,
    val isNew: Boolean,
    val isOnline: Boolean,
    val onlineStatus: OnlineStatusType? = null,
    val onlineStatusString: String? = null,
    val latestInteractionType: ConnectionsV3InteractionEventType? = null,
    @Serializable(InstantSerializer::class)
    val latestInteractionDate: Instant? = null,
    val rank: Int,
    val isUserProfileVisible: Boolean,
    val isNewConnection: Boolean,
    val interactions: List<ConnectionsV3GetResponseInteraction>? = null,
    val commonInterests: List<Int>? = null,
    val isFromTopSpot: Boolean? = null,
    val messageSent: Boolean,
    val messageReceived: Boolean,
    val canSendMessage: Boolean,
    val willAllowSendMessageAfterMutual: Boolean,
    val cannotSendMessageReason: CannotSendMessageReason? = null,
    val canSendMessageReason: CanSendMessageReason? = null,
    val yesRatingReceived: Boolean,
    val isMutual: Boolean? = null,
    val userLikeSent: Boolean,
    val superLikeReceived: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null
)
