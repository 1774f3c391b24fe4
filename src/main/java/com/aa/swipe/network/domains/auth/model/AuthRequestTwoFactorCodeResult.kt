/*
 * Result of a two-factor code request; any missing field deserializes as null.
 */
package com.aa.swipe.network.domains.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequestTwoFactorCodeResult(
    val secondsToExpire: Int? = null,
    val maskedCredential: String? = null
)
