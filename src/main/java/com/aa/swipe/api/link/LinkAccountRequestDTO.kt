/*
 * Holds the fields of a request to link an account, serializable with kotlinx.serialization.
 */
package com.aa.swipe.api.link

import com.aa.swipe.model.AuthenticationTokenType
import com.aa.swipe.model.DevicePlatform
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class LinkAccountRequestDTO(
    val accessToken: String,
    val platform: DevicePlatform,
    val deviceId: String,
    val tokenType: AuthenticationTokenType,
    val newAccount: Boolean,
)
