/*
 * Holds three required strings, brandId, messageId and cardImageUrl, serialized under JSON keys of
 * the same names.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoregBrandDto(
    val brandId: String,
    val messageId: String,
    val cardImageUrl: String
)
