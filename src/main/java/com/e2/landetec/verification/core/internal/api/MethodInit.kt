/*
 * Holds a session token and its expiry string; decoding fails if either required JSON key is
 * missing.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MethodInit(
    @SerialName("session_token")
    val sessionToken: String,
    @SerialName("session_token_expires_at")
    val sessionTokenExpiresAt: String,
) {
    companion object
}
