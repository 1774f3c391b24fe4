/*
 * Holds one validation error: a required code, plus an optional property name and message that are
 * null when absent from JSON.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.ValidationCode

@JsonClass(generateAdapter = true)
data class MercuryValidationResult(
    @Json(name = "code") val code: ValidationCode,
    @Json(name = "property_name") val propertyName: String? = null,
    @Json(name = "message") val message: String? = null
)
