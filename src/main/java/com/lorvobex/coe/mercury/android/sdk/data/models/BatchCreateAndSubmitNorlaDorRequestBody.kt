/*
 * Holds a request body with a list of message UUIDs, a required platform and user profile, and
 * optional locale and input values that default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class BatchCreateAndSubmitNorlaDorRequestBody(
    @Json(name = "message_ids") val messageIds: List<UUID>,
    @Json(name = "platform") val platform: ApiPlatform,
    @Json(name = "user_profile") val userProfile: ApiUserProfile,
    @Json(name = "locale") val locale: String? = null,
    @Json(name = "input_values") val inputValues: List<ApiNorlaDorInputValue>? = null,
)
