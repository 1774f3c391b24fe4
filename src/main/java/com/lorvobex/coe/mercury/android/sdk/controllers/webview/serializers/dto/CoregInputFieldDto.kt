/*
 * Holds a single required string naming an input type, under the JSON key inputType.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoregInputFieldDto(
    val inputType: String
)
