/*
 * Retrofit GET that fetches product rates, narrowed by optional query parameters, with a fixed
 * Accept-Version header of 2 on every request. Each parameter defaults to null, and Retrofit drops
 * null query parameters, so a call with no arguments requests rates with no filters.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardType
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.billingpresentation._enum.SiteAssetAreaId
import com.e2p.network._openapigen.billingpresentation._enum.SpecialOffersEnum
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query



interface ProductratesApi {
  /**
   * For EligibleSpecialOffers Retrofit repeats the query name once per list element. A list of two
   * offers therefore sends EligibleSpecialOffers twice, and an empty list sends none.
   */
  @KotlinxSerializationApi
  @GET("/api/productrates")
  @Headers("Accept-Version: 2")
  suspend fun getProductrates(
    @Query("DiscountPromo") discountPromo: String? = null,
    @Query("PrimaryFeature") primaryFeature: ProductFeatureType? = null,
    @Query("ViewsInSession") viewsInSession: Long? = null,
    @Query("AreaId") areaId: SiteAssetAreaId? = null,
    @Query("RateCardType") rateCardType: RateCardType? = null,
    @Query("CatalogSource") catalogSource: CatalogSource? = null,
    @Query("CatalogType") catalogType: CatalogType? = null,
    @Query("RequestedRateCardType") requestedRateCardType: RequestedRateCardType? = null,
    @Query("EligibleSpecialOffers") eligibleSpecialOffers: List<SpecialOffersEnum>? = null,
  ): Response<ProductRatesV2GetResponse>?
}
