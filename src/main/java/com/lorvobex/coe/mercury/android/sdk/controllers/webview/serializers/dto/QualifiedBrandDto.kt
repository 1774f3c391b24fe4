/*
 * A brand entry with four required, non-null string fields mapped to the JSON keys brand,
 * variant_id, campaign_id and composite.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualifiedBrandDto(
  @Json(name = "brand")
  val brand: String,

  @Json(name = "variant_id")
  val variantId: String,

  @Json(name = "campaign_id")
  val campaignId: String,

  @Json(name = "composite")
  val composite: String,
)
