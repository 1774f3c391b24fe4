/*
 * Describes one crop of a photo as its coordinates plus a crop type, serialized with a custom
 * serializer.
 */
package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

@Serializable
data class UserPhotosV3PostCropItem(
    val cropCoordinates: UserPhotosV2PhotoCropCoordinates,
    @Serializable(with = UserPhotosV3CropTypeSerializer::class)
    val cropType: UserPhotosV3CropType,
)
