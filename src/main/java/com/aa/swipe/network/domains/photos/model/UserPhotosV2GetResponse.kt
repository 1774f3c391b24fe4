package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

/**
 * One of the user's photos as the photos domain reads it. lastModified is kept in its string form;
 * the approval statuses are the server's integer codes.
 */
@Serializable
data class UserPhotosV2GetResponse(
    val userId: String?,
    val id: String?,
    val uri: String?,
    val isPrimary: Boolean,
    val isPrimaryCapable: Boolean?,
    val ordinal: Int,
    val lastModified: String?,
    val caption: String?,
    val approvalStatus: Int,
    val captionApprovalStatus: Int,
    val contextTrackingId: String?,
)
