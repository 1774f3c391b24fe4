/*
 * Serializable list of product savings, plus a free-trial flag and a free-day count.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProductSavingData(

  val isFreeTrial: Boolean,

  val freeDays: Int,

  val productSavings: List<ProductSaving>,
)
