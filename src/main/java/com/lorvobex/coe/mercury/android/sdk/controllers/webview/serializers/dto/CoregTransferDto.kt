/*
 * Holds one transfer result: status is required, while the id, link and error fields may be null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoregTransferDto(
    val status: String,
    val norlaDorId: String?,
    val messageId: String?,
    val destinationBrandId: String?,
    val downloadLink: String?,
    val errorCode: String?,
    val errorMessage: String?,
)
