/*
 * Holds one display as exchanged in JSON under the snake_case names given in @Json. Only displayId
 * is required; every other property is nullable and defaults to null when its key is absent.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ApiDisplay(
	@Json(name = "display_id") val displayId: String,
	@Json(name = "on_click_action_type") val onClickActionType: ApiActionType? = null,
	@Json(name = "campaigns_ui_app_target_route") val campaignsUiAppTargetRoute: String? = null,
	@Json(name = "on_click_url") val onClickUrl: String? = null,
	@Json(name = "on_click_display_id") val onClickDisplayId: String? = null,
	@Json(name = "asset_id") val assetId: String? = null,
	@Json(name = "child_message_ids") val childMessageIds: List<UUID>? = null,
	@Json(name = "close_button_color") val closeButtonColor: String? = null,
)
