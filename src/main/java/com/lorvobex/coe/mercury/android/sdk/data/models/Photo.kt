/*
 * Holds a photo's required url and optional caption, read from the "url" and "caption" keys;
 * caption defaults to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Photo(
        @Json(name = "url") val url: String,
        @Json(name = "caption") val caption: String? = null)
