/*
 * Holds two required, non-null strings, text and value, which are read and written under keys of
 * the same names.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSelectInputOption(
  @Json(name = "text")
  public val text: String,
  @Json(name = "value")
  public val value: String,
)
