/*
 * Carries shared state as JSON under wire names, such as brand as "brandName" and locale as
 * "cultureInfo". platform defaults to "android".
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CommonStateDto
    constructor(
        @Json(name = "brandName") val brand: String,
        @Json(name = "cultureInfo") val locale: String,
        @Json(name = "baseUrl") val baseUrl: String,
        @Json(name = "platform") val platform: String = "android",
        @Json(name = "version") val version: String,
        @Json(name = "uxSignals") val uxSignals: Map<String, @JvmSuppressWildcards Boolean>,
        @Json(name = "userFactors") val userFactors: UserFactorsDto? = null,
        @Json(name = "displayLocation") val displayLocation: String? = null,
    ) {
    companion object
}
