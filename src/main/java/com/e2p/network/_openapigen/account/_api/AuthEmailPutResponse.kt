/*
 * Models the reply to an auth email PUT. Every field is nullable and defaults to null, so a
 * missing JSON key decodes to null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.LoginDisabledStatus
import kotlinx.serialization.Serializable

@Serializable
public data class AuthEmailPutResponse @JvmOverloads constructor(
  public val encryptedUserId: String? = null,
  public val token: String? = null,
  public val loginDisabled: LoginDisabledStatus? = null,
  public val verifications: List<VerificationCheck>? = null,
)
