/*
 * Serializable data class for a response body carrying an account status, token strings, an
 * optional login instant, a visibility flag and a list of verification checks.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AccountStatus
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * isVisibleToUser is the only property without a default, so decoding fails when it is absent,
 * while the others become null; previousLoginDate is converted through InstantSerializer.
 */
@Serializable
public data class AuthPhoneNumberPasswordAuthResponse @JvmOverloads constructor(
  public val loginDisabled: AccountStatus? = null,
  public val encryptedUserId: String? = null,
  @Serializable(with = InstantSerializer::class)
  public val previousLoginDate: Instant? = null,
  public val token: String? = null,
  public val message: String? = null,
  public val trackingToken: String? = null,
  public val isVisibleToUser: Boolean,
  public val verifications: List<VerificationCheck>? = null,
)
