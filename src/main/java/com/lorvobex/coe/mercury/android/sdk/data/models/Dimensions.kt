package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pixel size of an asset. Both fields are optional, so an empty JSON object gives null width and
 * height.
 */
@JsonClass(generateAdapter = true)
data class Dimensions(
    @Json(name = "width")
    val width: Int? = null,
    @Json(name = "height")
    val height: Int? = null
)
