package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transfer.InputType

/**
 * Represents an input field's type and its values.
 */
@JsonClass(generateAdapter = true)
public data class ApiNorlaDorInputValue(
  @Json(name = "input_type")
  public val inputType: InputType,
  @Json(name = "values")
  public val propertyValues: List<String>,
)
