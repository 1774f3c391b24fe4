package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's sensitive profile attributes, sent only with sensitive-data consent. Every key is
 * optional: a key that is absent from the JSON leaves its value null.
 */
@JsonClass(generateAdapter = true)
data class ApiSensitiveUserAttributes(
    @Json(name = "drinking") val drinking: String? = null,
    @Json(name = "ethnicity") val ethnicity: List<String>? = null,
    @Json(name = "marijuana") val marijuana: String? = null,
    @Json(name = "politics") val politics: String? = null,
    @Json(name = "religion") val religion: List<String>? = null,
    @Json(name = "sexual_role") val sexualRole: List<String>? = null,
    @Json(name = "smoking") val smoking: String? = null,
    @Json(name = "preferences") val preferences: ApiSensitiveUserPreferences? = null,
)
