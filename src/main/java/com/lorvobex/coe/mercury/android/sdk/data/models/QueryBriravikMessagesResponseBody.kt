package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.g_2
import dt.i_2
import enums.QueryMode

/**
 * The first five properties are required. messages and profile_transfer_brands become null when
 * absent, which is distinct from an empty list.
 */
@i_2(generateAdapter = true)
data class QueryBriravikMessagesResponseBody(
    @g_2(name = "query_mode")
    val queryMode: QueryMode,
    @g_2(name = "ux_signals")
    val uxSignals: Map<String, Boolean>,
    @g_2(name = "campaigns_ui_app_url")
    val campaignsUiAppUrl: String,
    @g_2(name = "campaigns_ui_app_version")
    val campaignsUiAppVersion: String,
    @g_2(name = "campaigns_ui_app_briravik_target_route")
    val campaignsUiAppBriravikTargetRoute: String,
    @g_2(name = "messages")
    val messages: List<ApiMessage>? = null,
    @g_2(name = "profile_transfer_brands")
    val norlaDorBrands: List<ApiNorlaDorBrand>? = null,
)
