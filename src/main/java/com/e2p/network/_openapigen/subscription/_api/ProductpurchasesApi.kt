/*
 * Declares a suspending Retrofit call that posts a purchase request to the general
 * product-purchase endpoint.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.ProductPurchasesPostRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductpurchasesApi {
    /**
     * The request type is imported from the billingpresentation package, but the response type is
     * from this package, so changing one does not change the other.
     */
    @KotlinxSerializationApi
    @POST("/api/productpurchases")
    suspend fun postProductpurchases(
        @Body request: ProductPurchasesPostRequest,
    ): Response<ProductPurchasesProductPurchasesResponse>
}
