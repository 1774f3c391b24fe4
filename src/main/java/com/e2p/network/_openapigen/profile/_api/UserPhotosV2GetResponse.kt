/*
 * Serializable record for one user photo: identifiers, several image URIs, primary and
 * verification flags, ordering, pixel size, and optional caption, moderation statuses, aspect
 * ratio and tags.
 */
package com.e2p.network._openapigen.profile._api


import com.e2p.network._openapigen.presentation._api.UserPhotosTag
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.profile._enum.AspectRatio
import com.e2p.network._openapigen.profile._enum.UserPhotoApprovalStatus
import com.e2p.network._openapigen.profile._enum.UserPhotoCaptionStatus
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UserPhotosV2GetResponse @JvmOverloads constructor(
    val userId: String,
    val id: String,
    val uri: String? = null,
    val thumbnailUri: String? = null,
    val fullSizedUri: String? = null,
    val thumbnail1x1PhotoUri: String? = null,
    val isPrimary: Boolean,
    val isPrimaryCapable: Boolean? = null,
    val isSelfieVerified: Boolean? = null,
    val ordinal: Int,
    @Serializable(with = InstantSerializer::class)
    val lastModified: Instant? = null,
    val caption: String? = null,
    val approvalStatus: @Serializable(UserPhotoApprovalStatus.Serializer::class) UserPhotoApprovalStatus? = null,
    val captionApprovalStatus: @Serializable(UserPhotoCaptionStatus.Serializer::class) UserPhotoCaptionStatus? = null,
    val contextTrackingId: String? = null,
    val heightPx: Int,
    val widthPx: Int,
    val aspectRatio: @Serializable(AspectRatio.Serializer::class) AspectRatio? = null,
    val tags: List<UserPhotosTag>? = null,
)
