package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * norlaDorId must be present and non-null. expiresAt may be absent or null and is kept as
 * an unparsed string.
 */
@JsonClass(generateAdapter = true)
data class InProgressTransferDto(
    @Json(name = "norlaDorId") val norlaDorId: String,
    @Json(name = "expiresAt") val expiresAt: String?,
)
