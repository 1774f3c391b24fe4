/*
 * Retrofit endpoint that posts a ProductPurchasesPostRequest and wraps the reply in a Retrofit
 * Response, so the caller must check the HTTP status itself.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ProductpurchasesApi {
  @KotlinxSerializationApi
  @POST("/api/productpurchases")
  suspend fun postProductpurchases(
    @Body request: ProductPurchasesPostRequest,
  ): Response<ProductPurchasesPostResponse>?
}
