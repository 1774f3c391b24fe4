/*
 * Wraps the required promotion_metadata object. Its adapter throws if the key is missing or null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetPromotionMetadataResponseBody(
    @Json(name = "promotion_metadata")
    val promotionMetadata: ApiPromotionMetadataResponse,
)
