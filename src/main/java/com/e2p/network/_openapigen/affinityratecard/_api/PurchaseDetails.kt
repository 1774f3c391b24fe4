package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * Discount information  on the rate card
 */
@Serializable
public data class PurchaseDetails @JvmOverloads constructor(
    public val discountInfo: DiscountInfoResult? = null,
)
