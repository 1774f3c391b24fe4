package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import kotlinx.serialization.json.Json
import com.squareup.moshi.JsonClass

/** A dto for token status response. **/
@JsonClass(generateAdapter = true)
data class TokenResultDto(
	@Json(name = "status") val status: String,
	@Json(name = "jwt") val jwt: String?,
) {
}
