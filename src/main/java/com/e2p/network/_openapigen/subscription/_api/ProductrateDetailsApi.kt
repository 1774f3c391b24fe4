/*
 * Declares a suspending Retrofit GET that fetches rate details for one product.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.ProductRateDetailResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductrateDetailsApi {
    /**
     * When productToken is null, Retrofit leaves the ProductToken query parameter out of the URL
     * instead of sending an empty value.
     */
    @KotlinxSerializationApi
    @GET("/api/productrate/details")
    suspend fun getProductrateDetails(
        @Query("ProductToken") productToken: String? = null,
    ): Response<ProductRateDetailResponse>
}
