/*
 * Serializable reply holding an optional token, encrypted user id, login-disabled status and
 * verification list; any field missing from the JSON becomes null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.LoginDisabledStatus
import kotlinx.serialization.Serializable

@Serializable
data class AuthGooglePostResponse @JvmOverloads constructor(
  val token: String? = null,
  val encryptedUserId: String? = null,
  val loginDisabled: LoginDisabledStatus? = null,
  val verifications: List<VerificationCheck>? = null
)
