/*
 * Retrofit endpoint that posts a ProductPurchasesAdyenPostRequest body to the Adyen purchase path
 * and reads the reply as ProductPurchasesAdyenResponse.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ProductpurchasesAdyenApi {
  @KotlinxSerializationApi
  @POST("/api/productpurchases/adyen")
  suspend fun postProductpurchasesAdyen(
    @Body request: ProductPurchasesAdyenPostRequest,
  ): Response<ProductPurchasesAdyenResponse>?
}
