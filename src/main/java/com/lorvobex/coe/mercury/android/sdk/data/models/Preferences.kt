/*
 * Holds three optional filters, each defaulting to null: a list of sought genders, plus age and
 * height as RangeOfint values.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Preferences(
  @Json(name = "gender_seeks") val genderSeeks: List<String>? = null,
  @Json(name = "age_range") val ageRange: RangeOfint? = null,
  @Json(name = "height_range") val heightRange: RangeOfint? = null,
)
