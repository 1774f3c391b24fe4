/*
 * Suspending Retrofit POST for the yuzu profile, where the body is decoded only for successful
 * statuses and otherwise errorBody holds the raw reply.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellYuzuProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/yuzu/profile")
     suspend fun postCrosssellYuzuProfile(
        @Body
        request: CrossSellYuzuProfilePostRequest
    ): Response<CrossSellYuzuProfilePostResponse>
}
