/*
 * Holds the reply to a NorlaDor initiation, which is keyed by profile_transfer_id. Only norlaDorId
 * is required, and the other four fields default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class InitiateNorlaDorResponseBody(
  @Json(name = "profile_transfer_id") val norlaDorId: UUID,
  @Json(name = "input_fields") val inputFields: List<ApiNorlaDorInputField>? = null,
  @Json(name = "phone_number") val phoneNumber: String? = null,
  @Json(name = "email") val email: String? = null,
  @Json(name = "profile_photo_url") val profilePhotoUrl: String? = null,
)
