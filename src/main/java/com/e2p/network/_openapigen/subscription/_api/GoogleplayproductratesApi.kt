/*
 * Declares a Retrofit GET call fetching product rates, decoded into
 * GooglePlayProductRatesGetResponse.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

public interface GoogleplayproductratesApi {
  /**
   * Retrofit omits each null argument from the query string, so calling with no arguments sends no
   * query parameters.
   */
  @KotlinxSerializationApi
  @GET("/api/googleplayproductrates")
  public suspend fun getGoogleplayproductrates(@Query("RequestedRateCardType")
      type: RequestedRateCardType? = null, @Query("PromoId")
      promoId: String? = null, @Query("MaxResults") maxResults: Int? = null):
      Response<GooglePlayProductRatesGetResponse>?
}
