/*
 * Holds one user entry of a search response, read from and written to JSON through
 * kotlinx.serialization. Every nullable property defaults to null, so the payload may leave it
 * out. The Int properties and non-null Boolean properties have no default, so the payload must
 * supply them.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class SearchMoreLikeThisPresentationGetResponseItem @JvmOverloads constructor(
    public val userId: String? = null,
    public val handle: String? = null,
    public val age: Int,
    public val primaryPhotoId: String? = null,
    public val gender: Gender? = null,
    public val photoCount: Int,
    public val primaryPhotoUri: String? = null,
    public val primaryPhotoUriType: PhotoUriType? = null,
    public val isUserProfileVisible: Boolean,
    @Serializable(with = InstantSerializer::class)
    public val lastActiveDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val profileCreateDate: Instant? = null,
    public val location: String? = null,
    public val distance: Int,
    public val rank: Int,
    public val reverseRank: Int,
    public val isNew: Boolean,
    public val isTopSpot: Boolean,
    public val isProfileHighlighted: Boolean,
    public val isOnline: Boolean,
    public val isAvailableForChat: Boolean,
    public val onlineStatus: OnlineStatusType? = null,
    public val onlineStatusString: String? = null,
    public val isPrimaryPhotoLiked: Boolean? = null,
    public val interactionStatuses: Map<String, Boolean>? = null,
    public val selfAttributes: IAttributeResponseItem? = null,
    public val userLikeSent: Boolean,
    public val superLikeReceived: Boolean,
    public val canSendUserLike: Boolean,
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    public val userIdHash: String? = null,
    public val isSelfieVerified: Boolean? = null,
)
