/*
 * Holds one item of a serialized response as an immutable value, mapping JSON fields to
 * primitives, enums, a string-to-boolean map and a nested attribute object.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class SearchMutualPresentationGetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val userIdHash: String? = null,
    val rank: Int,
    val reverseRank: Int,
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
    val isPrimaryPhotoLiked: Boolean? = null,
    val interactionStatuses: Map<String, Boolean>? = null,
    val selfAttributes: IAttributeResponseItem? = null,
    val location: String? = null,
    val userLikeSent: Boolean,
    val superLikeReceived: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    val isSelfieVerified: Boolean? = null
)
