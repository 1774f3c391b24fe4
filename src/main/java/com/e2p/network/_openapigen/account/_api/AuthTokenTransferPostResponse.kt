/*
 * Serializable response body carrying an optional token, null when absent.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AuthTokenTransferPostResponse @JvmOverloads constructor(
  public val token: String? = null,
)
