/*
 * Holds an age range as two required integer bounds for JSON exchange.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeRangeDto(
    @Json(name = "min") val min: Int,
    @Json(name = "max") val max: Int,
)
