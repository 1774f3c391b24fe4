/*
 * Retrofit endpoint that reports product-rate views, using a request type imported from the
 * subscription package; the Unit reply means only the HTTP status carries information.
 */
package com.e2p.network._openapigen.billingpresentation._api


import com.e2p.network._openapigen.subscription._api.ProductRatesTrackViewsPostRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ProductratesTrackViewsApi {
  @KotlinxSerializationApi
  @POST("/api/productrates/trackViews")
  suspend fun postProductratesTrackViews(
    @Body request: ProductRatesTrackViewsPostRequest,
  ): Response<Unit>?
}
