/*
 * Serializable entry for one photo in an upload request, including its crops.
 */
package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

/**
 * photoImageSource is the only nullable field.
 */
@Serializable
data class UserPhotosV3PostRequestItem(
    val isPrimary: Boolean,
    val caption: String,
    val data: String,
    val url: String,
    val photoImageSource: UserPhotosV2PhotoImageSource?,
    val crops: List<UserPhotosV3PostCropItem>,
)
