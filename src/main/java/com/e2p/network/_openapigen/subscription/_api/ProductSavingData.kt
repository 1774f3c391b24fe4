/*
 * Holds a product's free-trial flag, its free-day count and an optional list of product savings
 * for serialization.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.ProductSaving
import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers leave out productSavings, which then defaults to null.
 */
@Serializable
data class ProductSavingData @JvmOverloads constructor(

    val isFreeTrial: Boolean,

    val freeDays: Int,

    val productSavings: List<ProductSaving>? = null

)
