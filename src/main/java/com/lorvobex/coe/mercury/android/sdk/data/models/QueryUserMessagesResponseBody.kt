/*
 * Holds the user-messages response fields mapped to their snake_case JSON keys; only messages may
 * be absent, in which case it defaults to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryUserMessagesResponseBody(
  @Json(name = "campaigns_ui_app_url") val campaignsUiAppUrl: String,
  @Json(name = "campaigns_ui_app_version") val campaignsUiAppVersion: String,
  @Json(name = "ux_signals") val uxSignals: Map<String, Boolean>,
  @Json(name = "messages") val messages: List<ApiMessage>? = null
)
