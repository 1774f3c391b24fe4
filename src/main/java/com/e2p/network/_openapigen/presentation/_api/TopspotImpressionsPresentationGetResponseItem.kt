/*
 * Models one entry of a response listing impressions as a serializable snapshot of another user's
 * profile: identity, age, photos, activity timestamps, online status and whether a like can be
 * sent. Three timestamp fields are decoded through InstantSerializer rather than the default
 * Instant handling, and every optional field defaults to null.
 */
package com.e2p.network._openapigen.presentation._api




import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.discoverv3._enum.Gender
@kotlinx.serialization.Serializable
public data class TopspotImpressionsPresentationGetResponseItem @JvmOverloads constructor(
    public val userId: kotlin.String,
    @kotlinx.serialization.Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    public val impressionDate: kotlin.time.Instant? = null,
    public val handle: kotlin.String? = null,
    public val age: kotlin.Int,
    public val gender: com.e2p.network._openapigen.discoverv3._enum.Gender? = null,
    public val photoCount: kotlin.Int,
    public val primaryPhotoUri: kotlin.String? = null,
    public val primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.PhotoUriType? = null,
    public val primaryPhotoId: kotlin.String? = null,
    public val location: kotlin.String? = null,
    @kotlinx.serialization.Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    public val lastActiveDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    public val profileCreateDate: kotlin.time.Instant? = null,
    public val isNew: kotlin.Boolean,
    public val isOnline: kotlin.Boolean,
    public val isAvailableForChat: kotlin.Boolean,
    public val onlineStatus: com.e2p.network._openapigen.profile._enum.OnlineStatusType? = null,
    public val onlineStatusString: kotlin.String? = null,
    public val isProfileHighlighted: kotlin.Boolean,
    public val isUserProfileVisible: kotlin.Boolean,
    public val superLikeReceived: kotlin.Boolean,
    public val canSendUserLike: kotlin.Boolean,
    public val cannotSendUserLikeReason: com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason? = null,
)
