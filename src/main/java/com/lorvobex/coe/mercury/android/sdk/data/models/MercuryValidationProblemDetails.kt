/*
 * Holds a validation error reply. Every field defaults to null, so an empty JSON object decodes to
 * an instance whose properties are all null, status and validationResults included.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MercuryValidationProblemDetails(
  @Json(name = "type") val type: String? = null,
  @Json(name = "title") val title: String? = null,
  @Json(name = "status") val status: Int? = null,
  @Json(name = "detail") val detail: String? = null,
  @Json(name = "instance") val instance: String? = null,
  @Json(name = "validation_results") val validationResults: MercuryValidationResults? = null
)
