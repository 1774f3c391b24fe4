package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

/**
 * productSavings defaults to null, so JvmOverloads also emits a two-argument constructor.
 */
@Serializable
data class ProductSavingData @JvmOverloads constructor(

    val isFreeTrial: Boolean,

    val freeDays: Int,

    val productSavings: List<ProductSaving>? = null

)
