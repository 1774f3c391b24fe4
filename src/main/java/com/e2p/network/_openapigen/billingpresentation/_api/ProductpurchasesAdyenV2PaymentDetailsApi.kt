/*
 * Retrofit endpoint that posts payment details under the v2 Adyen path; its reply is again
 * ProductPurchasesAdyenResponse, the same type both Adyen purchase endpoints return.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ProductpurchasesAdyenV2PaymentDetailsApi {
  @KotlinxSerializationApi
  @POST("/api/productpurchases/adyen/v2/paymentDetails")
  suspend fun postProductpurchasesAdyenV2PaymentDetails(
    @Body request: ProductPurchasesAdyenPaymentDetailsPostRequest,
  ): Response<ProductPurchasesAdyenResponse>?
}
