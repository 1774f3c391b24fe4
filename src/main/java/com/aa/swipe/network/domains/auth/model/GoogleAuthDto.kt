/*
 * Serializable request body holding a Google ID token, client id and device-check token.
 */
package com.aa.swipe.network.domains.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthDto(
    val idToken: String,
    val clientId: String,
    val deviceCheckToken: String,
)
