package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data transfer object for a request to start a transfer
 */
@JsonClass(generateAdapter = true)
data class StartTransferRequestDto(
	@Json(name = "messageId") val messageId: String? = null,
) {
}
