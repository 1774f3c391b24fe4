/*
 * Carries one client event for JSON mapping. The id, type and generation time are required, while
 * culture info and an untyped data payload default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ClientEventRequest (
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "generated_at")
    val generatedAt: OffsetDateTime,
    @Json(name = "culture_info")
    val cultureInfo: String? = null,
    @Json(name = "data")
    val data: Any? = null
)
