/*
 * Moshi model of a brand entry: two UUIDs and a configuration object are required with no
 * defaults, while logo URL, transfer type and description are optional and default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.UUID

@JsonClass(generateAdapter = true)
data class ApiShowcaseBrand(
    @Json(name = "brand_id") val brandId: UUID,
    @Json(name = "message_id") val messageId: UUID,
    @Json(name = "profile_transfer_configuration") val norlaDorConfiguration: ApiNorlaDorBrandConfiguration,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "transfer_type") val transferType: String? = null,
    @Json(name = "brand_description") val brandDescription: String? = null
)
