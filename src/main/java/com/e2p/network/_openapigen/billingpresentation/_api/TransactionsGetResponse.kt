/*
 * Response body listing transaction items; totalItems and items are required, while a missing
 * maxResults decodes to null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class TransactionsGetResponse @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<TransactionResponseItem>,
)
