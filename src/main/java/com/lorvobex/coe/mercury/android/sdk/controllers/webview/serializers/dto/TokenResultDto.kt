package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A dto for token status response. **/
@JsonClass(generateAdapter = true)
data class TokenResultDto(
	@Json(name = "status") val status: String,
	@Json(name = "jwt") val jwt: String?,
) {
}
