/*
 * Body for the accounts handle PUT call, carrying an optional handle.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsHandlePutRequest @JvmOverloads constructor(
  public val handle: String? = null,
)
