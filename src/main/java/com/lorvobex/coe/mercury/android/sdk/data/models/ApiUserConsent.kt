/*
 * Moshi model: a required consent_id string and an optional is_granted flag that defaults to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserConsent(
  @Json(name = "consent_id") val consentId: String,
  @Json(name = "is_granted") val isGranted: Boolean? = null,
)
