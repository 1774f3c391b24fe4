/*
 * Holds a required id and status, plus an optional payloadType string and an untyped payload.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkStatusDto(
    val id: String,
    val status: String,
    val payloadType: String?,
    val payload: Any?
)
