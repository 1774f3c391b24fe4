package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.g_2
import dt.i_2
import java.util.UUID
import platform.ApiPlatform

/**
 * The first three properties have no default, so the adapter throws when their keys are missing or
 * null. locale and inputValues fall back to null.
 */
@i_2(generateAdapter = true)
data class BatchCreateAndSubmitNorlaDorRequestBody(
    @g_2(name = "message_ids") val messageIds: List<UUID>,
    @g_2(name = "platform") val platform: ApiPlatform,
    @g_2(name = "user_profile") val userProfile: ApiUserProfile,
    @g_2(name = "locale") val locale: String? = null,
    @g_2(name = "input_values") val inputValues: List<ApiNorlaDorInputValue>? = null,
)
