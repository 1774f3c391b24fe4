/*
 * Wraps the optional list of validation errors found under the "errors" key, which is null when
 * the key is absent.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MercuryValidationResults(
    @Json(name = "errors") val errors: List<MercuryValidationResult>? = null
)
