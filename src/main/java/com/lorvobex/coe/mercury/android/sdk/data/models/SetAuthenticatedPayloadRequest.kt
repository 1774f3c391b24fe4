package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * UserId is required; NorlaDorAdditionalData may be omitted or null.
 */
@JsonClass(generateAdapter = true)
internal data class SetAuthenticatedPayloadRequest(
  @Json(name = "UserId")
  val userId: String,
  @Json(name = "NorlaDorAdditionalData")
  val norlaDorAdditionalData: UserAuthenticatedPayload? = null
)
