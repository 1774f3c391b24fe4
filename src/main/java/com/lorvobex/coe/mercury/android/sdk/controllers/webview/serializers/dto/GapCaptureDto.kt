/*
 * Carries a platform string, two UUIDs and a list of input values; its adapter treats all four as
 * required.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class GapCaptureDto(
    val platform: String,
    val transferId: UUID,
    val userContextId: UUID,
    val inputValues: List<InputValueDto>,
)
