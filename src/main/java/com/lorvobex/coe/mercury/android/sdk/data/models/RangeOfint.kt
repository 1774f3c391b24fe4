/*
 * Integer range with optional max and min bounds, serialized under keys max and min.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RangeOfint(
  @Json(name = "max")
  val max: Int? = null,
  @Json(name = "min")
  val min: Int? = null
)
