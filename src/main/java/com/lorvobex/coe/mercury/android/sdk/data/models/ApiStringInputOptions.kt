/*
 * Holds an optional minimum length, carried in JSON under the key minimum_length.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiStringInputOptions(
    @Json(name = "minimum_length")
    val minimumLength: Int? = null
)
