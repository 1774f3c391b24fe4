/*
 * Holds the request payload that pairs a required list of showcase user ids with an optional
 * message id and an optional destination brand id.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class SetPromotionMetadataRequestBody(
    @Json(name = "showcase_user_ids")
    val showcaseUserIds: List<String>,
    @Json(name = "message_id")
    val messageId: UUID? = null,
    @Json(name = "destination_brand_id")
    val destinationBrandId: UUID? = null
)
