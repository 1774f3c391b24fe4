/*
 * Carries four optional query filters, each null unless its snake_case JSON key is present.
 * messageTypes holds ApiCategory values and offerTypes holds ApiMessageType values.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiQuery(
  @Json(name = "message_types")
  public val messageTypes: List<ApiCategory>? = null,
  @Json(name = "presentation_types")
  public val presentationTypes: List<ApiPresentationType>? = null,
  @Json(name = "offer_types")
  public val offerTypes: List<ApiMessageType>? = null,
  @Json(name = "limit")
  public val limit: Int? = null,
)
