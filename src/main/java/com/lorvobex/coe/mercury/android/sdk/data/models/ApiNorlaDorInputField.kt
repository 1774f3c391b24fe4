/*
 * Moshi model of one input field: a required input type, plus optional string and select option
 * objects that are null when their keys are absent.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transfer.InputType

@JsonClass(generateAdapter = true)
public data class ApiNorlaDorInputField(
    @Json(name = "input_type")
    public val inputType: InputType,
    @Json(name = "string_input_options")
    public val stringInputOptions: ApiStringInputOptions? = null,
    @Json(name = "select_input_options")
    public val selectInputOptions: ApiSelectInputOptions? = null
)
