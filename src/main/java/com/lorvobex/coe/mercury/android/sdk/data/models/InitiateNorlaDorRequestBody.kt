/*
 * Request body whose user profile is required, while the message ID, platform, locale and
 * promotion metadata default to null. Moshi generates its adapter from the annotations.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class InitiateNorlaDorRequestBody(
    @Json(name = "user_profile") val userProfile: ApiUserProfile,
    @Json(name = "message_id") val messageId: UUID? = null,
    @Json(name = "platform") val platform: ApiPlatform? = null,
    @Json(name = "locale") val locale: String? = null,
    @Json(name = "promotion_metadata") val promotionMetadata: ApiPromotionMetadata? = null
)
