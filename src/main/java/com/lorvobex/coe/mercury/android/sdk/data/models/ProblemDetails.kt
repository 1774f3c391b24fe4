/*
 * Describes an error with five optional fields, each defaulting to null: type, title, status code,
 * detail text and instance.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProblemDetails(
  @Json(name = "type") val type: String? = null,
  @Json(name = "title") val title: String? = null,
  @Json(name = "status") val status: Int? = null,
  @Json(name = "detail") val detail: String? = null,
  @Json(name = "instance") val instance: String? = null,
)
