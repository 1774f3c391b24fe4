/*
 * Carries the required token string read from the JSON key token.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetAuthenticatedPayloadResponse(
  @Json(name = "token")
  val token: String
)
