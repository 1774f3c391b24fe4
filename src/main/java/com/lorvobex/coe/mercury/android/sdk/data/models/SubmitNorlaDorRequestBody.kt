/*
 * Holds a request body whose only field is an optional list of input values.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubmitNorlaDorRequestBody(
    @Json(name = "input_values")
    val inputValues: List<ApiNorlaDorInputValue>? = null
)
