/*
 * Retrofit endpoint that POSTs a product rates track request, returning only the HTTP outcome.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Non-2xx replies arrive as a Response, not an exception.
 */
interface GoogleproductratesTrackApi {
    /**
     * Posts a product rates track request
     */
    @KotlinxSerializationApi
    @POST("/api/googleproductrates/track")
    suspend fun postGoogleproductratesTrack(
        @Body request: ProductRatesTrackGooglePostRequest,
    ): Response<Unit>
}
