/*
 * Holds one user's profile summary as a data class that kotlinx.serialization can encode and
 * decode, and that also implements java.io.Serializable for Java serialization.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

/**
 * Only handle, primaryPhotoId and primaryPhotoUri are var, so only they can change after decoding;
 * onlineStatus alone uses a custom serializer.
 */
@Serializable
data class UserSummary(
    val userId: String,
    var handle: String,
    val headline: String?,
    val isBirthday: Boolean,
    var primaryPhotoId: String?,
    val photoCount: Int,
    val primaryPhotoThumbnailUri: String,
    val self: Self?,
    val seek: Seek?,
    val isProfileHighlighted: Boolean,
    val profileCreateDt: String,
    val profileUpdateDt: String,
    val lastLoginDt: String?,
    val isOnline: Boolean,
    val isAvailableForChat: Boolean,
    val isUserProfileVisible: Boolean,
    val isMyProfileVisible: Boolean,
    val isNew: Boolean,
    var primaryPhotoUri: String?,
    val primaryPhotoUriType: Int,
    @Serializable(with = OnlineStatusSerializer::class)
    val onlineStatus: OnlineStatus?,
    val onlineStatusString: String,
) : java.io.Serializable // Implement Serializable
