/*
 * Describes a serializable user profile response with a required user id and birthday flag,
 * optional handle and primary photo details, and optional nested self and seek sections.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable

/**
 * Only userId and isBirthday lack defaults, so decoding fails when either is missing, while absent
 * optional fields fall back to null.
 */
@Serializable
data class ObsoleteUserProfileGetResponse @JvmOverloads constructor(
    val userId: String,
    val handle: String? = null,
    val primaryPhotoId: String? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoUriType: PhotoUriType? = null,
    val primaryPhotoThumbnailUri: String? = null,
    val isBirthday: Boolean,
    val self: ObsoleteUserProfileGetResponseProfileSelf? = null,
    val seek: ObsoleteUserProfileGetResponseProfileSeek? = null,
)
