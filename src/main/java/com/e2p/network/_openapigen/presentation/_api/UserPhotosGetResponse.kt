/*
 * Describes one user photo as a kotlinx.serialization record that maps each JSON key named in
 * @SerialName onto a property, including enum-typed status and aspect-ratio values and a nested
 * list of UserPhotosTag entries.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.AspectRatio
import com.e2p.network._openapigen.presentation._enum.UserPhotoApprovalStatus
import com.e2p.network._openapigen.presentation._enum.UserPhotoCaptionStatus
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPhotosGetResponse @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: String,

    @SerialName(value = "id")
    val id: String,

    @SerialName(value = "uri")
    val uri: String? = null,

    @SerialName(value = "isPrimary")
    val isPrimary: Boolean,

    @SerialName(value = "isPrimaryCapable")
    val isPrimaryCapable: Boolean? = null,

    @SerialName(value = "isSelfieVerified")
    val isSelfieVerified: Boolean? = null,

    @SerialName(value = "ordinal")
    val ordinal: Int,

    @SerialName(value = "lastModified")
    @Serializable(with = InstantSerializer::class)
    val lastModified: Instant? = null,

    @SerialName(value = "caption")
    val caption: String? = null,

    @SerialName(value = "approvalStatus")
    val approvalStatus: UserPhotoApprovalStatus? = null,

    @SerialName(value = "captionApprovalStatus")
    val captionApprovalStatus: UserPhotoCaptionStatus? = null,

    @SerialName(value = "contextTrackingId")
    val contextTrackingId: String? = null,

    @SerialName(value = "heightPx")
    val heightPx: Int,

    @SerialName(value = "widthPx")
    val widthPx: Int,

    @SerialName(value = "aspectRatio")
    val aspectRatio: AspectRatio? = null,

    @SerialName(value = "tags")
    val tags: List<UserPhotosTag>? = null

)
