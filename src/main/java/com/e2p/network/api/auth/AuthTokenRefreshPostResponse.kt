/*
 * Holds the refresh reply; verifications defaults to null when absent.
 */
package com.e2p.network.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokenRefreshPostResponse (
    val loginDisabled: Int,
    val token: String?,
    val verifications: List<Verification>? = null
)
