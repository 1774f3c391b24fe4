/*
 * Holds one account entry decoded from JSON with kotlinx.serialization, with signupDate parsed
 * through InstantSerializer.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * userId, age and bannerId have no defaults, so decoding fails when they are absent; the other
 * fields fall back to null.
 */
@Serializable
public data class AccountsGetResponseItem @JvmOverloads constructor(
  public val userId: String,
  public val firstName: String? = null,
  public val maskedEmail: String? = null,
  public val age: Int,
  @Serializable(with = InstantSerializer::class)
  public val signupDate: Instant? = null,
  public val bannerId: Int,
  public val username: String? = null,
)
