/*
 * Holds a response body made of one required list of ApiNorlaDorResult items.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubmitNorlaDorResponseBody(
    @Json(name = "profile_transfers") val profileTransfers: List<ApiNorlaDorResult>,
)
