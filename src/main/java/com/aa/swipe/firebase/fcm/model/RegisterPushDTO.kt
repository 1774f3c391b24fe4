/*
 * Serializable payload pairing a push token with whether push is enabled.
 */
package com.aa.swipe.firebase.fcm.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushDTO(
    val pushToken: String,
    val pushEnabled: Boolean
)
