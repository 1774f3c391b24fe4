/*
 * Serializable holder for a single optional tracking id, null when absent.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProductPurchasesViewProductRate @JvmOverloads constructor(
    val trackingId: String? = null
)
