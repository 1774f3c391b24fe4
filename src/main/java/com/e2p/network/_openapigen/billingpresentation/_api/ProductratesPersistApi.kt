/*
 * Retrofit endpoint that posts a PersistProductRatesRequest and returns the
 * PersistProductRatesResponse wrapped together with its HTTP status.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ProductratesPersistApi {
  @KotlinxSerializationApi
  @POST("/api/productrates/persist")
  suspend fun postProductratesPersist(
    @Body request: PersistProductRatesRequest,
  ): Response<PersistProductRatesResponse>?
}
