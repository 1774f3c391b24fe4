/*
 * Declares a Retrofit suspend GET for the user's CRM discount offers, with optional visibility and
 * result-count filters.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UsercrmdiscountoffersApi {
  /**
   * Both filters default to null, and Retrofit leaves null query values out of the URL.
   */
  @KotlinxSerializationApi
  @GET("/api/usercrmdiscountoffers")
  public suspend fun getUsercrmdiscountoffers(
    @Query("IsVisible") isVisible: Boolean? = null,
    @Query("MaxResults") maxResults: Int? = null,
  ): Response<UserCrmDiscountOffersGetResponse>?
}
