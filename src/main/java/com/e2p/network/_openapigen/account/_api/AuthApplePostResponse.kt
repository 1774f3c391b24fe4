/*
 * Serializable response carrying a token, encrypted user id, login-disabled status and
 * verification checks, each nullable and defaulting to null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.LoginDisabledStatus
import kotlinx.serialization.Serializable

@Serializable
data class AuthApplePostResponse @JvmOverloads constructor(
    val token: String? = null,
    val encryptedUserId: String? = null,
    val loginDisabled: LoginDisabledStatus? = null,
    val verifications: List<VerificationCheck>? = null,
)
