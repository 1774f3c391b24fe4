/*
 * Declares one Retrofit suspend GET that returns the user's discount offers inside a collection
 * response.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserdiscountoffersApi {
  /**
   * A null MaxResults is dropped from the query string, so no limit is sent.
   */
  @KotlinxSerializationApi
  @GET("/api/userdiscountoffers")
  public suspend fun getUserdiscountoffers(@Query("MaxResults") maxResults: Int? = null):
      Response<CollectionResponseOfUserDiscountOffersGetResponse>?
}
