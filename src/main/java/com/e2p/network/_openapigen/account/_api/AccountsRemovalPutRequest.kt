/*
 * Request body for the account-removal PUT, carrying an optional token.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsRemovalPutRequest @JvmOverloads constructor(
    public val token: String? = null,
)
