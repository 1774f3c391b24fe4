package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import com.e2p.network._openapigen.billingpresentation._enum.ProductFeatureType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardType
import com.e2p.network._openapigen.billingpresentation._enum.RequestedRateCardType
import com.e2p.network._openapigen.billingpresentation._enum.SiteAssetAreaId
import com.e2p.network._openapigen.billingpresentation._enum.SpecialOffersEnum
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.k_2
import rv.t_2

/**
 * Every query argument defaults to null, so callers name just the ones they set.
 */
interface ProductratesApi {
  /**
   * The "Accept-Version: 2" string sits beside ProductRatesV2GetResponse; keep the two in step
   * when changing either.
   */
  @KotlinxSerializationApi
  @f_2("/api/productrates")
  @k_2("Accept-Version: 2")
  suspend fun getProductrates(
    @t_2("DiscountPromo") discountPromo: String? = null,
    @t_2("PrimaryFeature") primaryFeature: ProductFeatureType? = null,
    @t_2("ViewsInSession") viewsInSession: Long? = null,
    @t_2("AreaId") areaId: SiteAssetAreaId? = null,
    @t_2("RateCardType") rateCardType: RateCardType? = null,
    @t_2("CatalogSource") catalogSource: CatalogSource? = null,
    @t_2("CatalogType") catalogType: CatalogType? = null,
    @t_2("RequestedRateCardType") requestedRateCardType: RequestedRateCardType? = null,
    @t_2("EligibleSpecialOffers") eligibleSpecialOffers: List<SpecialOffersEnum>? = null,
  ): w_2<ProductRatesV2GetResponse>?
}
