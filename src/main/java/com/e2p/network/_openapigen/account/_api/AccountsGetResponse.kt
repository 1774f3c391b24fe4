/*
 * Serializable page of account items; decoding requires totalItems, while maxResults and items
 * default to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsGetResponse @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<AccountsGetResponseItem>? = null,
)
