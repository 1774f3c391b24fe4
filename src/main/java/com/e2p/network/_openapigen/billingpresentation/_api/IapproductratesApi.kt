/*
 * Fetches in-app product rates through a suspending Retrofit GET, optionally filtered by rate card
 * type, promo id and result limit, and returns the raw HTTP response.
 */
package com.e2p.network._openapigen.billingpresentation._api


import com.e2p.network._openapigen.subscription._api.IapProductRatesGetResponse
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface IapproductratesApi {
  /**
   * Retrofit leaves out null query arguments, so a call with no arguments sends no query string.
   */
  @KotlinxSerializationApi
  @GET("/api/iapproductrates")
  public suspend fun getIapproductrates(
    @Query("RequestedRateCardType")
    requestedRateCardType: RequestedRateCardType? = null,
    @Query("PromoId")
    promoId: String? = null,
    @Query("MaxResults")
    maxResults: Int? = null,
  ): Response<IapProductRatesGetResponse>?
}
