/*
 * Retrofit POST for the lovescout profile using the shared brand pair, where a network failure
 * throws from the suspend call while error statuses return normally.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellLovescoutProfileApi {
    
    @KotlinxSerializationApi
    @POST("/api/crosssell/lovescout/profile")
     suspend fun postCrosssellLovescoutProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
