/*
 * A photo with a required url and an optional caption that defaults to null when absent.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoDto(
  @Json(name = "url")
  val url: String,
  @Json(name = "caption")
  val caption: String? = null
)
