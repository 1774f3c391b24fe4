/*
 * Consent record whose JSON needs consentId; isGranted may be null or absent and defaults to null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserConsentDto(
    @Json(name = "consentId")
    val consentId: String,
    @Json(name = "isGranted")
    val isGranted: Boolean? = null
)
