/*
 * Describes one sticker that Moshi reads from JSON and that Android can pass between components as
 * a Parcelable.
 */
package com.aa.swipe.sticker.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The JSON key imageUrl fills stickerUrl, a missing tags key gives an empty list, and
 * selectedPosition is the only mutable field.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Sticker(
    @Json(name = "id")
    val id: Int,
    @Json(name = "category")
    val category: String,
    @Json(name = "selectedPosition")
    var selectedPosition: Int?,
    @Json(name = "title")
    val title: String,
    @Json(name = "imageUrl")
    val stickerUrl: String?,
    @Json(name = "headline")
    val headline: String,
    @Json(name = "body")
    val body: String,
    @Json(name = "tags")
    val tags: List<String> = emptyList(),
    @Json(name = "author")
    val author: String?,
): StickerItem, Parcelable
