/*
 * Serializable request body whose email defaults to null, so it can be built empty.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsEmailConfirmMatchRequest(
  public val email: kotlin.String? = null,
)
