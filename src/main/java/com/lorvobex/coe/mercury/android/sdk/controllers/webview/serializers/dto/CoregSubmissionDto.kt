/*
 * Holds a submission read from JSON; inputValues may be null or absent, and the rest are required.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoregSubmissionDto(
    val userContextId: String,
    val selectedBrands: List<SelectedCoregBrandDto>,
    val inputValues: List<InputValueDto>?,
)
