package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A dto for start status response. **/
@JsonClass(generateAdapter = true)
data class StartResultDto(
	@Json(name = "status") val status: String,
	@Json(name = "inProgress") val inProgress: InProgressTransferDto?,
) {
}
