/*
 * Pairs an input type name with its list of string values.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputValueDto(
    val inputType: String,
    val values: List<String>,
)
