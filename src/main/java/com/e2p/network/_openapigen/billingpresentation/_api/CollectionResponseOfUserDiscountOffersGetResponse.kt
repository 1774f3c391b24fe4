/*
 * Serializable page of user discount offers: the items, a required totalItems count, and an
 * optional maxResults that defaults to null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class CollectionResponseOfUserDiscountOffersGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,

    val totalItems: Int,

    val items: List<UserDiscountOffersGetResponse>
)
