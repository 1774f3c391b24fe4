/*
 * Serializable push setting holding an enabled flag and a token, both required and non-null.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationConfigDTO(
    val pushEnabled: Boolean,
    val pushToken: String,
)
