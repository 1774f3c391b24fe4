/*
 * Holds the parsed reply to a message query: five required fields, including a map of named
 * boolean ux_signals, plus two lists that are null when their keys are absent.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property norlaDorBrands is bound to the JSON key profile_transfer_brands.
 */
@JsonClass(generateAdapter = true)
data class QueryBriravikMessagesResponseBody(
    @Json(name = "query_mode")
    val queryMode: QueryMode,
    @Json(name = "ux_signals")
    val uxSignals: Map<String, Boolean>,
    @Json(name = "campaigns_ui_app_url")
    val campaignsUiAppUrl: String,
    @Json(name = "campaigns_ui_app_version")
    val campaignsUiAppVersion: String,
    @Json(name = "campaigns_ui_app_briravik_target_route")
    val campaignsUiAppBriravikTargetRoute: String,
    @Json(name = "messages")
    val messages: List<ApiMessage>? = null,
    @Json(name = "profile_transfer_brands")
    val norlaDorBrands: List<ApiNorlaDorBrand>? = null,
)
