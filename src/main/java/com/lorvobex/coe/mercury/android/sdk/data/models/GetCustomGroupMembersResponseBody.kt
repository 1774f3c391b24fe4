/*
 * Holds the brand_user_ids list and an optional cursor that defaults to null when the JSON omits
 * it.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetCustomGroupMembersResponseBody(
    @Json(name = "brand_user_ids")
    val brandUserIds: List<String>,
    @Json(name = "cursor")
    val cursor: String? = null,
)
