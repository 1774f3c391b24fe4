package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The choices of a select input field. The options list is required but may be empty.
 */
@JsonClass(generateAdapter = true)
public data class ApiSelectInputOptions(
  @Json(name = "options")
  public val options: List<ApiSelectInputOption>,
)
