/*
 * Identifies an entity by a required id string, with an optional id type and an optional brand
 * UUID, both defaulting to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ys.EntityIdType

@JsonClass(generateAdapter = true)
/**
 * @property brandId optional
 */
data class ApiAccessEntity(
    @Json(name = "entity_id") val entityId: String,
    @Json(name = "entity_id_type") val entityIdType: EntityIdType? = null,
    @Json(name = "brand_id") val brandId: java.util.UUID? = null,
)
