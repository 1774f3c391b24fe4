/*
 * Serializable page of two-factor items where only the total item count is required.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AuthTwoFactorGetResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<AuthTwoFactorGetResponseItem>? = null,
)
