/*
 * Holds one page of discount offers decoded from JSON, with a total item count and an optional
 * page size.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails without totalItems or items; a missing maxResults becomes null.
 */
@Serializable
data class UserCrmDiscountOffersGetResponse @JvmOverloads constructor (
    val maxResults: kotlin.Int? = null,
    val totalItems: kotlin.Int,
    val items: kotlin.collections.List<UserCrmDiscountOffersGetResponseItem>
)
