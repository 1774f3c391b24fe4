/*
 * Moshi model of a brand: its UUID from "brand_id" and its configuration from
 * "profile_transfer_configuration", both required with no defaults.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
public data class ApiNorlaDorBrand(
    @Json(name = "brand_id")
    public val brandId: UUID,
    @Json(name = "profile_transfer_configuration")
    public val norlaDorConfiguration: ApiNorlaDorBrandConfiguration
)
