/*
 * Serializable request body for tracked product rate views: tracking id, site area, rate card view
 * type, shown rates and payment method type.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.ProductRatesViewPaymentMethodType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardViewType
import com.e2p.network._openapigen.okcupidpresentation._enum.SiteAssetAreaId
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any subset can be set.
 */
@Serializable
data class OkCupidProductRatesTrackViewsRequest @JvmOverloads constructor (

  val productRatesTrackingId: String? = null,
  val areaId: SiteAssetAreaId? = null,
  val rateCardViewType: RateCardViewType? = null,
  val productRates: List<ProductRatesViewProductRate>? = null,
  val paymentMethodType: ProductRatesViewPaymentMethodType? = null

)
