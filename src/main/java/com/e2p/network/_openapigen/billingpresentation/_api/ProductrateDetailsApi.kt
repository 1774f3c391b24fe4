/*
 * Retrofit GET for product rate details, chosen by the ProductToken query; a null token is left
 * out of the URL entirely.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface ProductrateDetailsApi {
  @KotlinxSerializationApi
  @GET("/api/productrate/details")
  suspend fun getProductrateDetails(
    @Query("ProductToken") productToken: String? = null,
  ): Response<ProductRateDetailResponse>?
}
