/*
 * Holds a minimum and a maximum as floats; nothing in the adapter checks that min is at most max.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeightRangeDto(
    @Json(name = "min") val min: Float,
    @Json(name = "max") val max: Float,
)
