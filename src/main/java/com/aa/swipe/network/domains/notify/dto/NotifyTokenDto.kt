/*
 * Serializable request body pairing a token string with the client app version.
 */
package com.aa.swipe.network.domains.notify.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotifyTokenDto(
    val token: String,
    val clientAppVersion: String
) {
    companion object
}
