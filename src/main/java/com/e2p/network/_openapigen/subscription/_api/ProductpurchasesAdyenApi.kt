/*
 * Declares a suspending Retrofit call that posts an Adyen product-purchase request to the
 * first-version endpoint.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductpurchasesAdyenApi {
    /**
     * A Response return type means non-2xx statuses come back as a value to inspect instead of a
     * thrown exception.
     */
    @KotlinxSerializationApi
    @POST("/api/productpurchases/adyen")
    suspend fun postProductpurchasesAdyen(
        @Body request: ProductPurchasesAdyenProductPurchasesAdyenPostRequest,
    ): Response<ProductPurchasesAdyenProductPurchasesAdyenResponse>
}
