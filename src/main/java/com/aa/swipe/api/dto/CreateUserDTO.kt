/*
 * Serializable record of five required strings: access token, token type, platform, device id and
 * bcn.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateUserDTO(
    val accessToken: String,
    val tokenType: String,
    val platform: String,
    val deviceId: String,
    val bcn: String
) {
    companion object
}
