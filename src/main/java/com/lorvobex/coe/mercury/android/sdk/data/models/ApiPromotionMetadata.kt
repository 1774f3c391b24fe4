package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Promotion metadata holding the encrypted showcase user id.
 */
@JsonClass(generateAdapter = true)
public data class ApiPromotionMetadata(
  @Json(name = "encrypted_showcase_user_id")
  val encryptedShowcaseUserId: String? = null,
)
