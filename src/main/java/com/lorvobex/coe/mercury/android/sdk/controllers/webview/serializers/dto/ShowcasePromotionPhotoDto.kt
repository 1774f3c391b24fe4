/*
 * Holds one promotion photo: a required uri string and a caption that may be null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShowcasePromotionPhotoDto(
    val uri: String,
    val caption: String?,
)
