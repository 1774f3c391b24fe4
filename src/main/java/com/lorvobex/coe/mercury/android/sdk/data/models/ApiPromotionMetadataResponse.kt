/*
 * Holds an optional list of showcase user ids under the "showcase_user_ids" key, null when the key
 * is absent.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiPromotionMetadataResponse(
  @Json(name = "showcase_user_ids")
  public val showcaseUserIds: List<String>? = null,
)
