/*
 * Carries an id and two key-material strings, read from pkcs1_material and x509_material, each
 * non-null and without a default.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyResponse(
  @Json(name = "id") val id: String,
  @Json(name = "pkcs1_material") val pkcs1Material: String,
  @Json(name = "x509_material") val x509Material: String,
)
