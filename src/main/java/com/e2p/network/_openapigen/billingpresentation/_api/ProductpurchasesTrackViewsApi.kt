/*
 * Retrofit endpoint that reports purchase views; the reply is Response<Unit>, so only the HTTP
 * status and headers carry information.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ProductpurchasesTrackViewsApi {
  @KotlinxSerializationApi
  @POST("/api/productpurchases/trackViews")
  suspend fun postProductpurchasesTrackViews(
    @Body request: ProductPurchasesTrackViewsPostRequest,
  ): Response<Unit>?
}
