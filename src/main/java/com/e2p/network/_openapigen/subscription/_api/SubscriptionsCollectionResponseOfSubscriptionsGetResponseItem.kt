/*
 * Models a paged collection of subscription items; only totalItems must be present, while
 * maxResults and items default to null.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionsCollectionResponseOfSubscriptionsGetResponseItem @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<SubscriptionsGetResponseItem>? = null,
)
