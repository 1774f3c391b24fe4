package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only norlaDorId is required; completedAt and downloadLink may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class TransferConfirmationDto(
    @Json(name = "norlaDorId") val norlaDorId: String,
    @Json(name = "completedAt") val completedAt: String?,
    @Json(name = "downloadLink") val downloadLink: String?,
)
