/*
 * Suspending Retrofit POST that sends a blk profile request body and returns the raw Response, so
 * HTTP error statuses arrive as values, not exceptions.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellBlkProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/blk/profile")
     suspend fun postCrosssellBlkProfile(
        @Body
        request: CrossSellBlkProfilePostRequest
    ): Response<CrossSellBlkProfilePostResponse>
}
