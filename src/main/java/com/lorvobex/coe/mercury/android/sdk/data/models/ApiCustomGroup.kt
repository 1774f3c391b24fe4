/*
 * Declares the JSON shape of a custom group. Only name is required; every other field is nullable
 * and defaults to null when absent, and each @Json annotation maps a snake_case key to its
 * property.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class ApiCustomGroup(
	@Json(name = "name")			    val name: String,
	@Json(name = "custom_group_id")		val customGroupId: UUID? = null,
	@Json(name = "brand_id")		    val brandId: UUID? = null,
	@Json(name = "notes")			    val notes: String? = null,
	@Json(name = "created_at")			val createdAt: OffsetDateTime? = null,
	@Json(name = "updated_at")			val updatedAt: OffsetDateTime? = null,
)
