/*
 * Serializable result of getSubscriptions, holding the item list, the total count and an optional
 * maxResults.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

/**
 * totalItems and items have no defaults, so JSON missing either field fails to decode.
 */
@Serializable
data class SubscriptionsCollectionResponseOfSubscriptionsGetResponseItem @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<SubscriptionsGetResponseItem>,
)
