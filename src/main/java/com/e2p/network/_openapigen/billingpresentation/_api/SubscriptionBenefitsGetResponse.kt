/*
 * Holds decoded benefit items together with their total count.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionBenefitsGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<SubscriptionBenefitsGetResponseItem>,
)
