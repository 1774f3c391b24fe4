/*
 * Holds one user identifier from JSON: a type, a value and a verified flag, each optional and null
 * by default.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserIdentifier(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "verified")
    val verified: Boolean? = null
)
