/*
 * Holds optional maximum and minimum ages, both null when omitted from the JSON.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeRangePreferences(
    @Json(name = "max") val max: Int? = null,
    @Json(name = "min") val min: Int? = null,
)
