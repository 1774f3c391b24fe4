package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

/**
 * Only promo and maxResults may be missing from decoded input; any other missing field fails
 * decoding.
 */
@Serializable
data class ProductRatesV2GetResponse @JvmOverloads constructor(
  val taxRate: Float,
  val rateCardKey: Int,
  val rateCardRefId: String,
  val iapSignedKeys: List<SignedKey>,
  val promo: Promo? = null,
  val productRatesTrackingId: String,
  val maxResults: Int? = null,
  val totalItems: Int,
  val items: List<ProductRatesV2GetResponseItem>,
)
