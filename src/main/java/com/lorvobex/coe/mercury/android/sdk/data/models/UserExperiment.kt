/*
 * Pairs a required experiment name with an optional variant name that defaults to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserExperiment(
  @Json(name = "experiment_name") val experimentName: String,
  @Json(name = "variant_name") val variantName: String? = null
)
