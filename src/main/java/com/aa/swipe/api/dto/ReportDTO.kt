/*
 * Moshi-serialized report object whose details and reason fields may be null.
 */
package com.aa.swipe.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportDTO(
    @Json(name = "details") val details: String?,
    @Json(name = "reason") val reason: String?
)
