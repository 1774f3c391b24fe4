/*
 * Retrofit interface with one suspend call that posts a GetDiscountsRequest to /api/Discounts.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DiscountsApi {
    /**
     * Because the result is wrapped in Response, HTTP error statuses come back rather than throw,
     * so check isSuccessful.
     */
    @KotlinxSerializationApi
    @POST("/api/Discounts")
    suspend fun postDiscounts(
        @Body request: GetDiscountsRequest,
    ): Response<GetDiscountsResponse>
}
