/*
 * Models a campaign read from JSON: the campaign and variant names are required, while the two ids
 * and the last-seen time are optional and default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

@JsonClass(generateAdapter = true)
public data class ApiCampaign(
	@Json(name = "campaign_name")			val campaignName: String,
	@Json(name = "variant_name")			val variantName: String,
	@Json(name = "campaign_id")				val campaignId: UUID? = null,
	@Json(name = "last_seen_at")			val lastSeenAt: OffsetDateTime? = null,
	@Json(name = "variant_id")				val variantId: UUID? = null
)
