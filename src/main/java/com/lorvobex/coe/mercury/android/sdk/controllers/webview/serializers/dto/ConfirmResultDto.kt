/*
 * Carries a required status string and an optional transfer confirmation, under JSON keys of the
 * same names.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmResultDto(
    @Json(name = "status") val status: String,
    @Json(name = "confirmation") val confirmation: TransferConfirmationDto?
)
