/*
 * Pairs a sticker id with its selected position. Both JSON keys must be present.
 */
package com.aa.swipe.sticker.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerDTO(
    @Json(name = "id")
    val id: Int,
    @Json(name = "selectedPosition")
    val selectedPosition: Int
)
