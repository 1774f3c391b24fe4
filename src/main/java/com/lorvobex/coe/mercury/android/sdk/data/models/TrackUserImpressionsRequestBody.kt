/*
 * Holds a request body carrying a required list of impressions under the impressions key.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TrackUserImpressionsRequestBody(
    @Json(name = "impressions")
    val impressions: List<ApiImpression>
)
