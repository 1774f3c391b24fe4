/*
 * Moshi model holding a brand's required list of input fields, read from the "input_fields" key.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiNorlaDorBrandConfiguration(
    @Json(name = "input_fields")
    public val inputFields: List<ApiNorlaDorInputField>
)
