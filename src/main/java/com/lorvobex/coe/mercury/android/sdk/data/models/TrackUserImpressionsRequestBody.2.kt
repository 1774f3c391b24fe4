package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this as an object whose impressions list must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class TrackUserImpressionsRequestBody(
  val impressions: List<ApiImpression>
)
