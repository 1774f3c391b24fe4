/*
 * Optional height bounds, max and min, each defaulting to null when absent from JSON.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeightRangePreferences(
    @Json(name = "max") val max: Int? = null,
    @Json(name = "min") val min: Int? = null
)
