/*
 * Declares a suspending Retrofit call that posts Adyen payment details to the v2 endpoint.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductpurchasesAdyenV2PaymentDetailsApi {
    /**
     * The response type matches the Adyen purchase posts, so the same result handling works for
     * payment details and purchases.
     */
    @KotlinxSerializationApi
    @POST("/api/productpurchases/adyen/v2/paymentDetails")
    suspend fun postProductpurchasesAdyenV2PaymentDetails(
        @Body request: ProductPurchasesAdyenProductPurchasesAdyenPaymentDetailsPostRequest,
    ): Response<ProductPurchasesAdyenProductPurchasesAdyenResponse>
}
