package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

/**
 * Data class for reordering photos.
 * @param photos The photos in their new order.
 */
@Serializable
data class PhotoReorderDTO(val photos: List<Int>)
