/*
 * Holds one authentication identifier as a Moshi-mapped data class; each of its three nullable
 * fields defaults to null, so any of them may be absent.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthIdentifier(
    @Json(name = "auth_type") val authType: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "is_verified") val isVerified: Boolean? = null,
)
