package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike the briravik response, this has no query_mode. The three fields without defaults
 * must be present and not null when parsed.
 */
@JsonClass(generateAdapter = true)
public data class QueryShowcaseMessagesResponseBody(
        @Json(name = "ux_signals")
        val uxSignals: Map<String, Boolean>,
        @Json(name = "campaigns_ui_app_url")
        val campaignsUiAppUrl: String,
        @Json(name = "campaigns_ui_app_version")
        val campaignsUiAppVersion: String,
        @Json(name = "messages")
        val messages: List<ApiMessage>? = null,
        @Json(name = "showcase_brands")
        val showcaseBrands: List<ApiShowcaseBrand>? = null
)
