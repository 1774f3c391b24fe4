/*
 * Serializable request body that carries a required list of per-product rates, plus an optional
 * rate-card key, reference id, area and rate-card type.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductRatesTrackRateCardType
import com.e2p.network._openapigen.billingpresentation._enum.SiteAssetAreaId
import kotlinx.serialization.Serializable

@Serializable
data class ProductRatesTrackIapPostRequest @JvmOverloads constructor(
  val rateCardKey: kotlin.Int? = null,
  val rateCardRefId: kotlin.String? = null,
  val areaId: SiteAssetAreaId? = null,
  val productRates: kotlin.collections.List<ProductRatesTrackIapPostRequestItem>,
  val rateCardType: ProductRatesTrackRateCardType? = null
) {
  
}
