/*
 * Holds one user-summary entry decoded from and encoded to JSON with kotlinx.serialization,
 * nesting the self and seek sub-objects and the online-status and photo-URI enums. Each nullable
 * property defaults to null, so an absent key decodes as null, while the non-null properties
 * without defaults must be present.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
public data class UserSummaryLookupGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val handle: String? = null,
    val headline: String? = null,
    val isBirthday: Boolean,
    val primaryPhotoId: String? = null,
    val photoCount: Int,
    val primaryPhotoThumbnailUri: String? = null,
    val fuzzyPrimaryPhotoThumbnailUri: String? = null,
    val self: UserSummaryLookupSelfResponse? = null,
    val seek: UserSummaryLookupSeekResponse? = null,
    val isProfileHighlighted: Boolean,
    /**
     * @see [InstantSerializer]
     */
    @Serializable(InstantSerializer::class)
    val profileCreateDt: Instant? = null,
    /**
     * @see [InstantSerializer]
     */
    @Serializable(InstantSerializer::class)
    val profileUpdateDt: Instant? = null,
    /**
     * @see [InstantSerializer]
     */
    @Serializable(InstantSerializer::class)
    val lastLoginDt: Instant? = null,
    /**
     * @see [InstantSerializer]
     */
    @Serializable(InstantSerializer::class)
    val lastOnlineDt: Instant? = null,
    val isOnline: Boolean,
    val isAvailableForChat: Boolean,
    val isUserProfileVisible: Boolean,
    val isMyProfileVisible: Boolean,
    val isNew: Boolean,
    val onlineStatusString: String? = null,
    val onlineStatus: OnlineStatusType? = null,
    val primaryPhotoUri: String? = null,
    val fuzzyPrimaryPhotoUri: String? = null,
    val primaryPhotoUriType: PhotoUriType? = null,
    val fuzzyPrimaryPhotoUriType: PhotoUriType? = null,
    val popPercentile: Int,
    val likeRatio: Double,
    val isSelfieVerified: Boolean,
    val distanceMeters: Double? = null,
)
