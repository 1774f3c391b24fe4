/*
 * Serializable subscription list page; absent counts become null and absent items an empty list.
 */
package com.aa.swipe.network.domains.billing.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionsResult(
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    val items: List<Subscription> = emptyList(),
)
