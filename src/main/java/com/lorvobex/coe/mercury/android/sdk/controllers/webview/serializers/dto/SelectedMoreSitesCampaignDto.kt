/*
 * Holds a campaign id and a variant id as strings, and @Json maps the snake_case keys campaign_id
 * and variant_id onto these properties.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SelectedMoreSitesCampaignDto(
    @Json(name = "campaign_id") val campaignId: String,
    @Json(name = "variant_id") val variantId: String,
)
