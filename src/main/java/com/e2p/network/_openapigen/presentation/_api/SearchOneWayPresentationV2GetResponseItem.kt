/*
 * Holds one user entry from a one-way search presentation response, decoded with
 * kotlinx.serialization. It covers ranking and distance, profile and photo details, online status,
 * and whether a like or message can be sent, along with the enum reasons behind that. The class
 * has no logic of its own, and the two timestamp properties are read and written through
 * InstantSerializer.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CanSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
internal data class SearchOneWayPresentationV2GetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val userIdHash: String? = null,
    val rank: Int,
    val reverseRank: Int,
    val distanceUnit: DistanceUnit? = null,
    val distance: Int,
    val isTopSpot: Boolean,
    val gender: Gender? = null,
    val age: Int,
    val handle: String? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoId: String? = null,
    val primaryPhotoUriType: PhotoUriType? = null,
    val photoCount: Int,
    val isAvailableForChat: Boolean,
    val isProfileHighlighted: Boolean,
    val isUserProfileVisible: Boolean,
    val isNew: Boolean,
    val isOnline: Boolean,
    val onlineStatus: OnlineStatusType? = null,
    val onlineStatusString: String? = null,
    @Serializable(with = InstantSerializer::class)
    val lastActiveDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val profileCreateDate: Instant? = null,
    val location: String? = null,
    val userLikeSent: Boolean,
    val superLikeReceived: Boolean,
    val canSendUserLike: Boolean,
    val messageSent: Boolean,
    val messageReceived: Boolean,
    val canSendMessage: Boolean,
    val willAllowSendMessageAfterMutual: Boolean,
    val cannotSendMessageReason: CannotSendMessageReason? = null,
    val canSendMessageReason: CanSendMessageReason? = null,
    val connectionsHistoryStatus: SearchOneWayPresentationV2ConnectionsHistoryStatus? = null,
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    val selfAttributes: IAttributeResponseItem? = null,
    val trackingId: String? = null,
    val isSelfieVerified: Boolean? = null,
    val interestCaptions: Map<String, String>? = null,
)
