/*
 * Holds four required values read from JSON by CoregStateDtoJsonAdapter: two strings and two
 * lists.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoregStateDto(
    val queryMode: String,
    val userContextId: String,
    val inputFields: List<CoregInputFieldDto>,
    val brands: List<CoregBrandDto>
)
