package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

/**
 * A crop rectangle in pixels of the uploaded image: its left/top corner and its size.
 */
@Serializable
data class UserPhotosV2PhotoCropCoordinates(
    val x: Int,
    val y: Int,
    val height: Int,
    val width: Int,
)
