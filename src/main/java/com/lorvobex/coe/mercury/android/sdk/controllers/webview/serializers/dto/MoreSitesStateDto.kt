/*
 * Holds the brand list read from the JSON key "qualified_brands". The list is required and cannot
 * be null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreSitesStateDto(
  @Json(name = "qualified_brands")
  val qualifiedBrands: List<QualifiedBrandDto>,
)
