package com.e2p.network._openapigen.affinityratecard._api

import client.ApiResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import http.Body
import http.Post

interface DiscountsApi {
    /**
     * Discounts are fetched with POST so the request object travels in the body.
     */
    @KotlinxSerializationApi
    @Post("/api/Discounts")
    suspend fun postDiscounts(
        @Body request: GetDiscountsRequest,
    ): ApiResponse<GetDiscountsResponse>
}
