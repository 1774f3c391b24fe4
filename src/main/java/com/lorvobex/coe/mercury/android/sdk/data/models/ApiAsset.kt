package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defines an asset in Mercury to be serialized.
 */
@JsonClass(generateAdapter = true)
data class ApiAsset(
    @Json(name = "asset_id") val assetId: String,
    @Json(name = "asset_hash") val assetHash: String,
    @Json(name = "file_type") val fileType: String,
    @Json(name = "url") val url: String,
    @Json(name = "dimensions") val dimensions: Dimensions? = null,
)
