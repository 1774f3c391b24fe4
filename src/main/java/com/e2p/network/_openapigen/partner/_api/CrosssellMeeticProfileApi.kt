package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrosssellMeeticProfileApi {
    
    /**
     * Same shared pair as its siblings, and the response comes back wrapped in Response like every call
     * here.
     */
    @KotlinxSerializationApi
    @POST("/api/crosssell/meetic/profile")
     suspend fun postCrosssellMeeticProfile(
        @Body
        request: CrossSellMeeticBrandsProfilePostRequest
    ): Response<CrossSellMeeticBrandsProfilePostResponse>
}
