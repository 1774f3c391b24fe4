/*
 * Holds one label and value pair of promotion detail, both required strings.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShowcasePromotionDetailDto(
    val label: String,
    val value: String,
)
