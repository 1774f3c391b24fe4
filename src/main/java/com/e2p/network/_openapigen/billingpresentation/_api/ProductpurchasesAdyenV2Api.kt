/*
 * Retrofit endpoint that posts the v2 Adyen purchase request and reads the same
 * ProductPurchasesAdyenResponse type as the unversioned Adyen endpoint, so both replies can be
 * handled alike.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ProductpurchasesAdyenV2Api {
  @KotlinxSerializationApi
  @POST("/api/productpurchases/adyen/v2")
  suspend fun postProductpurchasesAdyenV2(
    @Body request: ProductPurchasesAdyenV2PostRequest,
  ): Response<ProductPurchasesAdyenResponse>?
}
