/*
 * Wraps the custom_groups list, which its adapter rejects if missing or null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetCustomGroupsResponseBody(
    @Json(name = "custom_groups")
    val customGroups: List<ApiCustomGroup>,
)
