/*
 * Serializable request that pairs a latitude and longitude with a sticker id and a search-type
 * code.
 */
package com.aa.swipe.sticker.bottomsheet.model

import kotlinx.serialization.Serializable

@Serializable
data class StickerProfileSearchDTO(
    val latitude: Double,
    val longitude: Double,
    val stickerId: Int,
    val stickerSearchType: Int,
)
