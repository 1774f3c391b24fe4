/*
 * Holds a named category of stickers; when its keys are missing, groupAsOther becomes true and
 * stickers becomes an empty list.
 */
package com.aa.swipe.sticker.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerCategory(
    @Json(name = "name")
    val name: String,
    @Json(name = "groupAsOther")
    val groupAsOther:Boolean = true,
    @Json(name = "stickers")
    val stickers: List<Sticker> = emptyList()
): StickerItem
