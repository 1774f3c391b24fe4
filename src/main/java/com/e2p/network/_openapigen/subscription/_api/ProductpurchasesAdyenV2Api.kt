/*
 * Declares a suspending Retrofit call that posts the v2 Adyen purchase request and reads the same
 * response type as the first version.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductpurchasesAdyenV2Api {
    /**
     * The caller gets a Retrofit Response, so it must check the status and a possibly null body
     * itself.
     */
    @KotlinxSerializationApi
    @POST("/api/productpurchases/adyen/v2")
    suspend fun postProductpurchasesAdyenV2(
        @Body request: ProductPurchasesAdyenProductPurchasesAdyenV2PostRequest,
    ): Response<ProductPurchasesAdyenProductPurchasesAdyenResponse>
}
