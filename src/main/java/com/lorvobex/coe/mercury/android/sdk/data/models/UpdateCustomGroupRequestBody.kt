/*
 * Request body with a required name and an optional notes field that defaults to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomGroupRequestBody(

  @Json(name = "name") val name: String,
  @Json(name = "notes") val notes: String? = null

)
