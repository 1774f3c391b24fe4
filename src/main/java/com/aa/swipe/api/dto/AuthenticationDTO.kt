/*
 * Serializable data holding an access token, its token type, platform and device ID.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthenticationDTO(
    val accessToken: String,
    val tokenType: String,
    val platform: String,
    val deviceId: String
)
