/*
 * Serializable response body; decoding fails when the non-defaulted boolean is absent.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsEmailConfirmMatchResponse(
  public val matchesAccountEmail: kotlin.Boolean,
)
